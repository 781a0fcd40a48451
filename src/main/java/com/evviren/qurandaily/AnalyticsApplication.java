package com.evviren.qurandaily;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application, holding the analytics {@link Tracker} that the activities send their events
 * to.
 */
public class AnalyticsApplication extends Application {
	private Tracker mTracker;

	/** Gets the default {@link Tracker} for this application, made on first use. */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}
}
