package com.evviren.qurandaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class QurandailyActivityTest {

    static final String[] LANGUAGES = {"العربية", "English", "Türkçe", "Bahasa Indonesia", "Bosanski"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs =
            app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

    /** Starts the main screen as the launcher does. */
    static QurandailyActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), QurandailyActivity.class);
        return Robolectric.buildActivity(QurandailyActivity.class, intent).setup().get();
    }

    /** The "day:surah:ayah" line of the day file for the given day. */
    static String[] dayLine(int day) throws Exception {
        BufferedReader r = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("quran_days.txt")));
        for (String line; (line = r.readLine()) != null; ) {
            if (line.startsWith(day + ":")) return line.split(":");
        }
        throw new AssertionError("no verse for day " + day);
    }

    static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Asserts that the verse of the given day is shown, inside the highlight of the given colour,
     * and returns the highlighted text.
     */
    static CharSequence assertVerseShown(QurandailyActivity activity, int day, int colour) throws Exception {
        String[] verse = dayLine(day);
        TextView text = activity.findViewById(R.id.textViewQuran);
        Spanned shown = (Spanned) text.getText();
        int start = shown.toString().indexOf(verse[1] + ":" + verse[2]);
        ForegroundColorSpan[] spans = shown.getSpans(start, start + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, shown.getSpanStart(spans[0]));
        assertEquals(colour, spans[0].getForegroundColor());
        assertEquals(Integer.parseInt(verse[1]) - 1,
                ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        return shown.subSequence(start, shown.getSpanEnd(spans[0]));
    }

    /** Asserts that the daily alarm is set for 11:00. */
    static void assertDailyAlarmAt11(Context context) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void firstRunChoosesLanguageAndOpensMainScreen() {
        QurandailyActivity activity = launch();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList(LANGUAGES), Arrays.asList(shadowOf(chooser).getItems()));

        shadowOf(chooser).clickOnItem(1);

        assertEquals("English", prefs.getString("language", ""));
        assertEquals("1", prefs.getString("fontSize", ""));
        assertEquals("night", prefs.getString("dayNight", ""));
        assertNotNull(activity.findViewById(R.id.textViewQuran));
    }

    @Test
    public void showsVerseOfTheDay() throws Exception {
        prefs.edit().putString("language", "English").putString("dayNight", "night").apply();
        QurandailyActivity activity = launch();

        CharSequence verse = assertVerseShown(activity, today(), 0xff00d0f6);
        assertEquals(today(), prefs.getInt("lastdayshown", 0));
        assertDailyAlarmAt11(app);
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("AppLoad"));
        // what the screen shows, for the README's start command
        System.out.println("Surah " + ((Spinner) activity.findViewById(R.id.spinner))
                .getSelectedItem() + ", verse of the day: " + verse);
    }

    @Test
    public void arabicIsShownRightAligned() {
        prefs.edit().putString("language", LANGUAGES[0]).putString("dayNight", "night").apply();
        QurandailyActivity activity = launch();

        TextView text = activity.findViewById(R.id.textViewQuran);
        assertTrue(text.getText().toString().matches("(?s).*[\u0600-\u06ff].*"));
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
