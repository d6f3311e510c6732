/*
 * Unity player activity that, once created, hands the application context to NativePluginBase for
 * later getV calls.
 */
package com.ixdaro;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativePluginBase.init(getApplicationContext());
    }
}
