/*
 * Posts the reminder notification, which opens Solitaire when tapped. It then calls
 * Notice.setNotice, so each delivery schedules the next one for as long as reminders stay on.
 */
package com.lorrivel.solitaire;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.queensgame.solitaire.R;

public class NoticeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Type 1 becomes the channel id "1" on Android O and later, and showNotification adds it
        // to the opened activity as the "tag" extra.
        NotificationBuilder notification = new NotificationBuilder(context, 1);
        notification.setSmallIconRes(R.drawable.ic_stat_name);
        notification.setTitleText(context.getString(com.bytedance.R.string.app_name));
        notification.setContentText(context.getString(R.string.NotificationKey1));
        Intent mainActivity = new Intent(context, Solitaire.class);
        notification.showNotification(mainActivity, 1);
        // schedule the next notice in 12 hours
        Notice.setNotice(context, AlarmManager.INTERVAL_HALF_DAY);

    }
}
