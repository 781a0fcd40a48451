package com.evviren.qurandaily;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A {@link BroadcastReceiver} that decides whether the daily notification is
 * due and launches {@link QurandailyActivityNotification}
 * 
 * @see Context
 * @see Intent
 * @see BroadcastReceiver
 * 
 */
public class MyStartupIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences customSharedPreference = context
                .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

        // Threshold is today at 11:00:00.000 in the default time zone; only the time fields are
        // reset.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault()); // set default time zone
        calendar.set(Calendar.HOUR_OF_DAY, 11);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // If now equals the threshold to the millisecond, neither branch below runs and
        // showNotification keeps its stored value.
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getDefault()); // set default time zone

        // Before 11 am no notification is shown

        if (now.before(calendar)) {

            SharedPreferences.Editor editor = customSharedPreference.edit();
            editor.putBoolean("showNotification", false);
            editor.apply();
        }

        // Past 11 am: show it only if not yet shown today

        if (calendar.before(now)) {

            // A missing lastdayshown defaults to 0, so any day of year (1 to 366) counts as not
            // yet shown.
            if (now.get(Calendar.DAY_OF_YEAR) != customSharedPreference.getInt("lastdayshown",
                    0)) {

                SharedPreferences.Editor editor = customSharedPreference.edit();
                editor.putBoolean("showNotification", true);
                editor.apply();
            }

            else {

                SharedPreferences.Editor editor = customSharedPreference.edit();
                editor.putBoolean("showNotification", false);
                editor.apply();
            }
        }

        // launch the notification activity
        Intent i = new Intent(context, QurandailyActivityNotification.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launched in every case. apply() updates the in-memory preferences at once, so the flag
        // written above is already visible.
        context.startActivity(i);

    }
}
