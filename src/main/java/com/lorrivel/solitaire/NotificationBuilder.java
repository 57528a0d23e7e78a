/*
 * Wraps two notification builders so callers set the text and icon once. Below Android O the
 * constructor makes a NotificationCompat.Builder; from O on it makes a Notification.Builder and a
 * NotificationChannel. Each setter writes to whichever builder is non-null. showNotification
 * attaches the tap intent, registers the channel right before posting, then calls notify. Both
 * paths cancel the notification on tap and use the default sound.
 */
package com.lorrivel.solitaire;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    public Notification.Builder modernBuilder = null;
    public NotificationCompat.Builder compatBuilder = null;
    public Context context = null;
    public NotificationChannel channel = null;

    public NotificationBuilder(Context context, int notificationType) {
        this.context = context;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            compatBuilder = new NotificationCompat.Builder(context)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);
        } else {
            // The type number becomes the channel id, for example 1 gives "1"; the builder and the
            // channel share it so the notification is posted to the channel registered later.
            String id = notificationType + "";
            modernBuilder = new Notification.Builder(context, id)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            channel = new NotificationChannel(id, "notice", importance);
            channel.enableLights(true);
            channel.setShowBadge(true);
            // Channel settings take effect only when the channel is first created, so changes here
            // do not reach a channel id that is already registered.
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);

        }
    }

    public NotificationBuilder setContentText(String text) {
        if (compatBuilder != null) {
            compatBuilder.setContentText(text);
        }
        if (modernBuilder != null) {
            modernBuilder.setContentText(text);
        }
        return this;
    }

    public NotificationBuilder setTitleText(String text) {
        if (compatBuilder != null) {
            compatBuilder.setContentTitle(text);
        }
        if (modernBuilder != null) {
            modernBuilder.setContentTitle(text);
        }
        return this;
    }

    public NotificationBuilder setSmallIconRes(int res) {
        if (compatBuilder != null) {
            compatBuilder.setSmallIcon(res);
        }
        if (modernBuilder != null) {
            modernBuilder.setSmallIcon(res);
        }
        return this;
    }

    public void showNotification(Intent intent, int notificationType) {
        if (intent == null) {
            return;
        }
        intent.putExtra("tag", notificationType);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                modernBuilder.setContentIntent(pendingIntent);
                notificationManager.createNotificationChannel(channel);
                // Every post uses notification id 0, so a new reminder replaces the one already
                // shown instead of stacking.
                notificationManager.notify(0, modernBuilder.build());
            } else {
                compatBuilder.setContentIntent(pendingIntent);
                notificationManager.notify(0, compatBuilder.build());
            }
        }
    }
}
