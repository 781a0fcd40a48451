/*
 * Settings screen built from the preferences XML resource, whose listeners write chosen values
 * into the shared preferences file named by Constants.PREFS_NAME and then reopen
 * QurandailyActivity so it can pick up the change. Each listener that changes a setting follows
 * the same order: write through an editor, apply, start QurandailyActivity, then finish this
 * activity. Day/night and font size are two-state toggles flipped on click, while language is
 * taken from the list's new value and flagged with confChanged.
 */
package com.evviren.qurandaily;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

/**
 * A {@link PreferenceActivity} to provide preferences values from the
 * {@link SharedPreferences}
 * 
 * @see SharedPreferences
 * @see PreferenceActivity
 * 
 * 
 */
public class Preferences extends PreferenceActivity {

    @Override
    public void onBackPressed() {
        // Back starts a fresh QurandailyActivity explicitly before finishing, instead of relying
        // on the back stack to return to it.
        Intent qurandailyActivityIntent = new Intent(getBaseContext(), QurandailyActivity.class);
        startActivity(qurandailyActivityIntent);

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys looked up below must exist in this resource, or findPreference yields null and
        // the listener calls fail.
        addPreferencesFromResource(R.xml.preferences);

        Preference devPref = findPreference("devPref");
        // open the contact page on click
        devPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {

                // Hands the contact page URL to whatever app handles ACTION_VIEW for web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://www.developer-site.example/contact-us/"));
                startActivity(intent);

                // True marks the click as handled.
                return true;
            }
        });

        Preference listPref = findPreference("listPref");
        // handle change of "Language" preference
        listPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                SharedPreferences customSharedPreference = getSharedPreferences(
                        Constants.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = customSharedPreference.edit();

                // show preference value
                Toast.makeText(getBaseContext(), newValue.toString(), Toast.LENGTH_LONG).show();

                // confChanged tells the reopened activity the language was switched, alongside the
                // new language value itself.
                editor.putString("language", newValue.toString());
                // configuration changed
                editor.putBoolean("confChanged", true);

                // commit changes
                editor.apply();

                // show QuranDaily Activity
                Intent mainActivityIntent = new Intent(getBaseContext(), QurandailyActivity.class);
                startActivity(mainActivityIntent);

                // finish this Activity
                finish();

                // Returning true lets the list preference keep the newly chosen value.
                return true;
            }
        });

        Preference dayNightPreference = findPreference("dayNightPref");
        dayNightPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {

                Toast.makeText(getBaseContext(), "Loading...", Toast.LENGTH_LONG).show();

                SharedPreferences customSharedPreference = getSharedPreferences(
                        Constants.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = customSharedPreference.edit();

                // switch the setting
                if ("day".equals(customSharedPreference.getString("dayNight", ""))) {
                    editor.putString("dayNight", "night");
                }
                // Both checks read the stored value, not the pending editor, so only one branch
                // ever matches: stored "day" makes the first write "night" while this still sees
                // "day" and is skipped. Any other stored value, including none, leaves dayNight
                // unchanged.
                if ("night".equals(customSharedPreference.getString("dayNight", ""))) {
                    editor.putString("dayNight", "day");
                }

                // commit the changes
                editor.apply();

                // go back to QurdanDaily activity
                Intent mainActivityIntent = new Intent(getBaseContext(), QurandailyActivity.class);
                startActivity(mainActivityIntent);

                // finish this Activity
                finish();

                return true;
            }
        });

        Preference fontSizePreference = findPreference("textSizePref");
        fontSizePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {

                Toast.makeText(getBaseContext(), "Loading...", Toast.LENGTH_LONG).show();

                SharedPreferences customSharedPreference = getSharedPreferences(
                        Constants.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = customSharedPreference.edit();

                // switch the setting
                if ("0".equals(customSharedPreference.getString("fontSize", ""))) {
                    editor.putString("fontSize", "1");
                }
                // As with dayNight, this reads the stored value rather than the edit above, so "0"
                // becomes "1" and "1" becomes "0" without flipping back; any other value is left
                // as is.
                if ("1".equals(customSharedPreference.getString("fontSize", ""))) {
                    editor.putString("fontSize", "0");

                }

                // commit the changes
                editor.apply();

                // go back to QurdanDaily activity
                Intent mainActivityIntent = new Intent(getBaseContext(), QurandailyActivity.class);
                startActivity(mainActivityIntent);

                // finish this Activity
                finish();
                // True consumes the click after the new activity has been started.
                return true;
            }
        });

    }

}
