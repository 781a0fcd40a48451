package com.evviren.qurandaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import newsserver.NewsServer;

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
    static ActivityController<QurandailyActivity> start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), QurandailyActivity.class);
        return Robolectric.buildActivity(QurandailyActivity.class, intent).setup();
    }

    static QurandailyActivity launch() {
        return start().get();
    }

    /** Clicks the view and lets the main looper run what the click posted (layout, selection). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the verse "surah:ayah" in the given Quran text asset. */
    static String verseText(String asset, String surahAyah) throws Exception {
        BufferedReader r = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(asset)));
        for (String line; (line = r.readLine()) != null; ) {
            if (line.equals(surahAyah)) return r.readLine();
        }
        throw new AssertionError("no verse " + surahAyah + " in " + asset);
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

    /** Asserts that the daily alarm is set for 11:00 and can go off again after its first time. */
    static void assertDailyAlarmAt11(Context context) throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        alarm.operation.send();
        assertFalse(shadowOf(alarm.operation).isCanceled());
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

    @Test
    public void previousAndNextStepThroughTheDailyVersesToDayOneAndToday() throws Exception {
        prefs.edit().putString("language", "English").putString("dayNight", "day").apply();
        QurandailyActivity activity = launch();

        click(activity, R.id.buttonNextQuran);
        assertEquals(activity.getString(R.string.msg_toast_nonext), ShadowToast.getTextOfLatestToast());
        for (int day = today() - 1; day >= 1; day--) {
            click(activity, R.id.buttonPreviousQuran);
        }
        assertVerseShown(activity, 1, 0xff0593ac);
        click(activity, R.id.buttonPreviousQuran);
        assertEquals(activity.getString(R.string.msg_toast_noprevious),
                ShadowToast.getTextOfLatestToast());
        click(activity, R.id.buttonNextQuran);
        assertVerseShown(activity, Math.min(2, today()), 0xff0593ac);
    }

    @Test
    public void surahChooserShowsTheWholeSurahFromTheTop() {
        prefs.edit().putString("language", "English").putString("dayNight", "night").apply();
        QurandailyActivity activity = launch();
        Spinner spinner = activity.findViewById(R.id.spinner);

        click(activity, R.id.imageViewArrowDown);
        assertTrue(spinner.isPopupShowing());
        int other = spinner.getSelectedItemPosition() == 0 ? 1 : 0;
        spinner.setSelection(other);
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) activity.findViewById(R.id.textViewQuran)).getText().toString();
        assertTrue(shown.startsWith((other + 1) + ":1 "));
        assertFalse(shown.contains((other + 2) + ":1 "));
        assertEquals(0, ((ScrollView) activity.findViewById(R.id.scrollViewTitle)).getScrollY());
    }

    @Test
    public void shareSaysItIsUnavailable() {
        prefs.edit().putString("language", "English").apply();
        QurandailyActivity activity = launch();

        click(activity, R.id.buttonShare);

        assertEquals("Sharing currently unavailable!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuOpensSettingsAndAbout() {
        prefs.edit().putString("language", "English").apply();
        QurandailyActivity activity = launch();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);

        activity.onOptionsItemSelected(menu.findItem(R.id.about));
        TextView title = activity.findViewById(R.id.textViewAppTitle);
        assertEquals(activity.getString(R.string.about_app_name), title.getText().toString());
        click(activity, R.id.buttonAboutOk);
        assertTrue(activity.findViewById(R.id.textViewQuran) != null);

        activity.onOptionsItemSelected(menu.findItem(R.id.settings));
        assertEquals(Preferences.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configurationChangeKeepsTheSavedLanguageAndRedrawsTheVerse() throws Exception {
        prefs.edit().putString("language", "Türkçe").putString("dayNight", "night").apply();
        ActivityController<QurandailyActivity> controller = start();
        QurandailyActivity activity = controller.get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        spinner.setSelection(spinner.getSelectedItemPosition() == 0 ? 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();

        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        rotated.setLocale(java.util.Locale.ENGLISH);
        controller.configurationChange(rotated);

        assertTrue(activity == controller.get());
        String[] day = dayLine(today());
        CharSequence verse = assertVerseShown(activity, today(), 0xff00d0f6);
        assertTrue(verse.toString().contains(verseText("quran_tr.txt", day[1] + ":" + day[2])));
    }

    /**
     * Lets the main looper run the news server's replies, which come from the HTTP client's own
     * threads: until a dialog shows (then two seconds more, for the link) or the time has passed.
     */
    static AlertDialog awaitNews(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean shown = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (!shown && dialog != null && dialog.isShowing()) {
                shown = true;
                end = System.currentTimeMillis() + 2000;
            }
            Thread.sleep(20);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newsShowsOnceInADialog() throws Exception {
        prefs.edit().putString("language", "English").apply();
        HttpServer server = NewsServer.start(80, "4711", "A new \"app\" is out", "http://x.example/a");
        try {
            launch();
            AlertDialog news = awaitNews(10000);
            assertEquals("A new \\\"app\\\" is out", shadowOf(news).getMessage().toString());
            assertTrue(prefs.getString("newsDisplayed", "").contains("4711"));
            news.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(news.isShowing());

            ShadowAlertDialog.reset();
            launch();
            assertEquals(null, awaitNews(2000));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void newsMoreOpensTheServedLink() throws Exception {
        prefs.edit().putString("language", "English").apply();
        HttpServer server = NewsServer.start(80, "0815", "More to read", "http://x.example/news/1");
        try {
            QurandailyActivity activity = launch();
            awaitNews(10000).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent browse = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals("http://x.example/news/1", browse.getDataString());
        } finally {
            server.stop(0);
        }
    }
}
