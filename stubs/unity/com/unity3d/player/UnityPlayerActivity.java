// Stand-in for the Unity engine's activity: a plain view where the game would render.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gray view only; Unity's activity shows a UnityPlayer.
        View placeholder = new View(this);
        placeholder.setBackgroundColor(Color.DKGRAY);
        setContentView(placeholder);
    }
}
