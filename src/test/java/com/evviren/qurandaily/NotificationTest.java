package com.evviren.qurandaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs =
            app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Puts the local time at the given hour, through the default time zone. */
    private static void localHour(int hour) {
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        offset = offset < -12 ? offset + 24 : offset > 14 ? offset - 24 : offset;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** Sends the broadcast, then starts the activity that its receiver started, as Android does. */
    private Activity broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QurandailyActivityNotification.class.getName(),
                started.getComponent().getClassName());
        return Robolectric.buildActivity(QurandailyActivityNotification.class, started).setup().get();
    }

    @Test
    public void alarmPostsTheNotificationAndSetsTheNextAlarm() throws Exception {
        prefs.edit().putString("language", "Bahasa Indonesia").apply();

        Activity shown = broadcast(new Intent(app, MyScheduledReceiver.class));

        assertEquals("quran_in.txt", shown.getString(R.string.app_quranFileName));
        Notification notification = shadowOf(notifications).getNotification(111);
        assertEquals(app.getString(R.string.msg_notif_tittle),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.msg_notif_stitle),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(QurandailyActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());
        QurandailyActivityTest.assertDailyAlarmAt11(app);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void alarmSkipsTheNotificationOnceWhenShowNotificationIsFalse() {
        prefs.edit().putString("language", "English").putBoolean("showNotification", false).apply();

        broadcast(new Intent(app, MyScheduledReceiver.class));

        assertNull(shadowOf(notifications).getNotification(111));
        assertTrue(prefs.getBoolean("showNotification", false));
    }

    @Test
    public void bootAfterElevenShowsTheNotificationWhenTodayIsNotShownYet() {
        localHour(15);
        int today = QurandailyActivityTest.today();
        prefs.edit().putString("language", "English").putInt("lastdayshown", today - 1).apply();

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)).finish();

        assertTrue(prefs.getBoolean("showNotification", false));
        assertTrue(shadowOf(notifications).getNotification(111) != null);

        // last shown late in the previous year, on a later day of year than today's
        notifications.cancelAll();
        prefs.edit().putInt("lastdayshown", today + 1).apply();
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(shadowOf(notifications).getNotification(111) != null);
    }

    @Test
    public void bootSkipsTheNotificationBeforeElevenAndWhenTodayIsShown() {
        localHour(5);
        prefs.edit().putString("language", "English").putInt("lastdayshown", 0).apply();
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)).finish();
        assertNull(shadowOf(notifications).getNotification(111));

        localHour(15);
        int today = QurandailyActivityTest.today();
        prefs.edit().putInt("lastdayshown", today).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("showNotification", true));
    }
}
