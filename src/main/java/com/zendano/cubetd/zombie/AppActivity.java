/*
 * Extends MainActivity with a getV passthrough to NativePluginBase and with loadAll. loadAll
 * forces initialization of the plugin base and adapter classes so that their static initializers
 * run.
 */
package com.zendano.cubetd.zombie;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.TopOnAdapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.analytics.adapter.TalkingDataAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {
    public static String getV(int i){
        return NativePluginBase.getV(i);
    }
    private static void load(Class<?> clazz) {
        try {
            // Class.forName with only a name initializes the class, which touching the class
            // literal alone does not do.
            Class.forName(clazz.getName());
        } catch (ClassNotFoundException e) {
        }
    }

    public static void loadAll() {
        load(NativePluginBase.class);
        load(AdBaseAdapter.class);
        load(TopOnAdapter.class);
        load(SNSBaseAdapter.class);
        load(AnalyticsBaseAdapter.class);
        load(TalkingDataAdapter.class);
        load(ConfigBaseAdapter.class);
    }

}
