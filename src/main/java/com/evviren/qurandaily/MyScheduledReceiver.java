package com.evviren.qurandaily;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A {@link BroadcastReceiver} to launch {@link QurandailyActivityNotification}
 * from a scheduled timed alarm.
 * 
 * @see BroadcastReceiver
 * @see QurandailyActivityNotification
 * 
 */
public class MyScheduledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // launch the notification activity
        Intent i = new Intent(context, QurandailyActivityNotification.class);
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
