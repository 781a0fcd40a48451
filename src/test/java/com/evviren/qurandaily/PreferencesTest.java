package com.evviren.qurandaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);

    /** Opens Settings with English, night and large text saved. */
    private Preferences open() {
        prefs.edit().putString("language", "English").putString("dayNight", "night")
                .putString("fontSize", "1").apply();
        return Robolectric.buildActivity(Preferences.class).setup().get();
    }

    /** Clicks the entry of the given key in the settings list, as a tap does. */
    private static void clickEntry(Preferences settings, String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (settings.findPreference(key) == adapter.getItem(position)) {
                list.performItemClick(null, position, adapter.getItemId(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + key);
    }

    /**
     * Asserts that Settings closed and started the main screen, then starts that as Android does
     * and returns it.
     */
    private static Activity follow(Activity settings) {
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(QurandailyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        return Robolectric.buildActivity(QurandailyActivity.class, next).setup().get();
    }

    @Test
    public void languageIsSavedAndTheMainScreenReopensInIt() throws Exception {
        Preferences settings = open();

        clickEntry(settings, "listPref");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bahasa Indonesia", ShadowToast.getTextOfLatestToast());
        assertEquals("Bahasa Indonesia", prefs.getString("language", ""));
        assertTrue(prefs.getBoolean("confChanged", false));
        Activity main = follow(settings);
        String[] day = QurandailyActivityTest.dayLine(QurandailyActivityTest.today());
        String shown = ((TextView) main.findViewById(R.id.textViewQuran)).getText().toString();
        assertTrue(shown.contains(
                QurandailyActivityTest.verseText("quran_in.txt", day[1] + ":" + day[2])));
    }

    @Test
    public void dayNightSwapsTheColours() {
        Preferences settings = open();

        clickEntry(settings, "dayNightPref");

        assertEquals("day", prefs.getString("dayNight", ""));
        Activity main = follow(settings);
        assertEquals(R.drawable.back1,
                shadowOf(main.findViewById(R.id.mainArea).getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK,
                ((TextView) main.findViewById(R.id.textViewQuran)).getCurrentTextColor());
    }

    @Test
    public void textSizeSwapsLargeAndSmall() {
        Preferences settings = open();

        clickEntry(settings, "textSizePref");

        assertEquals("0", prefs.getString("fontSize", ""));
        Activity main = follow(settings);
        float small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                main.getResources().getDisplayMetrics());
        assertEquals(small, ((TextView) main.findViewById(R.id.textViewQuran)).getTextSize(), 0.01);
    }

    @Test
    public void contactOpensTheContactPage() {
        Preferences settings = open();

        clickEntry(settings, "devPref");

        Intent browse = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://www.developer-site.example/contact-us/", browse.getDataString());
    }

    @Test
    public void backReopensTheMainScreen() {
        Preferences settings = open();

        settings.onBackPressed();

        follow(settings);
    }
}
