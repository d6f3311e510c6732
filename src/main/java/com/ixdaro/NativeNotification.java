package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts one notification with the intent's title and text.
 */
public class NativeNotification extends BroadcastReceiver {
    private static final String CHANNEL_ID = "game";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "游戏通知", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(intent.getStringExtra(Intent.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(Intent.EXTRA_TEXT))
                .setSmallIcon(context.getApplicationInfo().icon)
                .build());
    }
}
