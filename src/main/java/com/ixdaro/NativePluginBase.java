/*
 * Keeps the context passed to init, which must run first, and returns entries of the R.array.v
 * string array by index.
 */
package com.ixdaro;

import android.content.Context;

import com.zendano.cubetd.zombie.R;

public class NativePluginBase {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static String getV(int i) {
        return sContext.getResources().getStringArray(R.array.v)[i];
    }
}
