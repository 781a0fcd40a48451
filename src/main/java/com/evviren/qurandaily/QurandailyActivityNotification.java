package com.evviren.qurandaily;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;

/**
 * Headless activity that applies the saved language, schedules the daily 11:00 alarm, optionally
 * posts the notification, then finishes at once.
 */
public class QurandailyActivityNotification extends Activity {

	// Notification Class Object
	// NotificationManager is the central class for notifications.
	// The purpose of this class is to notify the user of notable events that
	// happen outside the normal flow of the applications user interface,
	// such as an incoming message or appointment.
	// Other notification classes construct notifications, but this class is
	// required to actually send a notification to the user.
	private NotificationManager nm;

	private Locale locale = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setLocale runs before setContentView so the layout and strings load in the saved
		// language.
		super.onCreate(savedInstanceState);

		// set the default locale depending on value form preferences
		// so that the texts are shown in the language chosen in the
		// application instead of the phone language
		setLocale();

		// choose a view to display notification
		setContentView(R.layout.mainnotif);

		// Set the alarm to start at 11 AM
		scheduleStart();

		// get application preferences
		SharedPreferences settings = getSharedPreferences("quranPreferences",
				MODE_PRIVATE);

		// display the notification when it is enabled
		if (settings.getBoolean("showNotification", true))
			displayNotification();

		// restore the value of the shared boolean value
		else {
			// A false flag suppresses only this one run; storing true again means the next run
			// shows the notification.
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("showNotification", true);
			editor.apply();
		}

		// close the activity
		finish();
	}

	/**
	 * Overrides the locale only for the three known language names; an empty or unknown value
	 * keeps the phone language, and locale stays null.
	 */
	private void setLocale() {
		// get configuration
		Configuration config = getBaseContext().getResources()
				.getConfiguration();

		// get previous selected language from the preferences
		// default is not set - empty string - "" or non valid value
		String lang = getSharedPreferences("quranPreferences", MODE_PRIVATE).getString(
				"language", "");

		// convert language form list
		String loc = ((!"".equals(lang)) ? convertLanguageToLocale(lang) : "");

		// if it is set to empty string ("") from previous usage or purpose,
		// current configured local language from the phone will be set
		if (!"".equals(loc)) {

			// if last selected language is different than current - reset it
			if (!config.locale.getLanguage().equals(loc)) {
				// create new locale with last used language
				locale = new Locale(loc);

				// set it as default locale
				Locale.setDefault(locale);

				// update configuration with the default locale
				config.locale = locale;

				// update the configuration through activity
				getBaseContext()
						.getResources()
						.updateConfiguration(
								config,
								getBaseContext().getResources()
										.getDisplayMetrics());
			}
		}
	}

	// if the configuration changed reset locale initialization
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the saved locale so a rotation or system change doesn't revert the text; a
		// null locale leaves the new configuration untouched.
		if (locale != null) {
			newConfig.locale = locale;
			Locale.setDefault(locale);
			getBaseContext()
					.getResources()
					.updateConfiguration(newConfig,
							getBaseContext().getResources().getDisplayMetrics());
		}
	}

	// convert full language name to a locale language code
	private String convertLanguageToLocale(String language) {

		// Exact, case-sensitive match; any other name, such as "english", maps to "" and setLocale
		// then ignores it.
		return (language.equals("English") ? "en"
				: (language.equals("Bosanski") ? "hr"
						: (language.equals("Bahasa Indonesia") ? "in" : "")));
	}

	private void displayNotification() {
		SharedPreferences settings = getSharedPreferences("quranPreferences",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Posting with the fixed id 111 replaces any earlier daily notification instead of adding
		// a second one.
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// display notification when the notification preferences are true
		if (settings.getBoolean("notification", true)) {

			// text for the notification in the status bar
			CharSequence statusBarMessage = getResources().getText(
					R.string.msg_stausbar_dailyQuran);

			// Notification title
			CharSequence notificationTitle = getResources().getText(
					R.string.msg_notif_tittle);

			// Notification Sub Title
			// Message in the Notification
			CharSequence notificationSubTitle = getResources().getText(
					R.string.msg_notif_stitle);

			// define the notification image
			Notification notif = new Notification(R.drawable.ic_notif,
					statusBarMessage, 0);

			// remove Notification when clearing messages
			notif.flags |= Notification.FLAG_AUTO_CANCEL;

			// use all default sound, vibration and lights
			notif.defaults = Notification.DEFAULT_ALL;

			// activity to open
			Intent notificationIntent = new Intent(this, QurandailyActivity.class);

			// PendingIntent is an object you can hand to a remote application
			// which allows the remote application to use
			// your applications permissions to run a predefined piece of code.
			// so that QurandailyActivity will be opened.
			// pending intent with current context
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);

			// Set the information for the views in the notification
			notif.setLatestEventInfo(this, notificationTitle,
					notificationSubTitle, contentIntent);

			// Notify the NotificationManager about a new notification with id
			nm.notify(111, notif);

			// Writes the flag back as true so it is stored even when only the default was read.
			editor.putBoolean("notification", true);
			editor.apply();
		}
	}

	/**
	 * Runs on every launch, re-registering the daily alarm even when notifications are disabled.
	 */
	private void scheduleStart() {
		// Sets a repeating event so that the scheduled receiver can be invoked

		Log.i("scheduleStart", "Starting schedule");

		// get current day to be registered for the status of showing
		// notification for current day
		Calendar cur_cal = Calendar.getInstance();

		// get application preferences
		SharedPreferences settings = getSharedPreferences("quranPreferences",
				MODE_PRIVATE);
		// The key is the day of year as text, for example "32" for 1 February, and is reset to 0
		// each run.
		SharedPreferences.Editor editor = settings.edit();

		// reset the value stored for the current day
		editor.putInt(Integer.toString(cur_cal.get(Calendar.DAY_OF_YEAR)), 0);
		editor.apply();

		Intent myIntent = new Intent(getBaseContext(),
				MyScheduledReceiver.class);

		// Allows your application to use the system for broadcasting alarms
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
				0, // request code
				myIntent, // Intent to be broadcast
				0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		// set the alarm only when scheduling is enabled
		if (settings.getBoolean("scheduleStart", true)) {
			Log.i("scheduleStart", "alarm set");

			// set alarm time
			Calendar morning_cal = Calendar.getInstance();
			// Today at exactly 11:00:00.000 in the device's time zone.
			morning_cal.set(Calendar.HOUR_OF_DAY, 11);
			morning_cal.set(Calendar.MINUTE, 0);
			morning_cal.set(Calendar.SECOND, 0);
			morning_cal.set(Calendar.MILLISECOND, 0);

			// if today 11 AM has already passed, start tomorrow
			if (morning_cal.before(cur_cal)) {
				Log.i("morning before now", "true");
				// Launched at 14:30, the first alarm fires at 11:00 tomorrow and then every 24
				// hours.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, // Trigger
																	// alarm
																	// that
																	// wakes up
																	// the
																	// device
																	// if
																	// device is
																	// asleep
						morning_cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY,
						AlarmManager.INTERVAL_DAY, pendingIntent);
			}
			// today 11 AM is still in the future
			else {
				// This also covers a launch at exactly 11:00:00.000, because before() is false for
				// equal times.
				Log.i("morning before now", "false");
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, // Trigger
																	// alarm
																	// that
																	// wakes up
																	// the
																	// device if
																	// device is
																	// asleep
						morning_cal.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, pendingIntent);
			}

			// This check only logs and doesn't affect scheduling.
			if (cur_cal.before(morning_cal)) {
				Log.i("now before morning", "true");
			}
		}
	}
};
