/*
 * Receiver that posts the intent's EXTRA_TITLE and EXTRA_TEXT as a notification with the app icon,
 * creating its "game" channel first on every broadcast.
 */
package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NativeNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("game", "游戏通知", NotificationManager.IMPORTANCE_DEFAULT));
        // The id is always 1, so each broadcast replaces the previous notification; absent extras
        // give null text.
        manager.notify(1, new Notification.Builder(context, "game")
                .setContentTitle(intent.getStringExtra(Intent.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(Intent.EXTRA_TEXT))
                .setSmallIcon(context.getApplicationInfo().icon).build());
    }
}
