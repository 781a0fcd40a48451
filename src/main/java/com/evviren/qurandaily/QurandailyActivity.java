/*
 * Shows one Quran passage per day of the year. The day number picks a surah and ayah from a
 * day-index asset, the whole surah is read from a text asset, and that ayah is highlighted and
 * scrolled into view. All settings live in the private "quranPreferences" store, where an empty
 * "language" entry means first launch: defaults are written and a language picker is shown before
 * mainWrapper builds the screen. mainWrapper sets the locale, layout, daily notification alarm,
 * buttons, verse text, theme colours, ads, news check and analytics, in that order. Previous and
 * next move the shown day between 1 and today, while the surah spinner shows a whole surah with no
 * highlight.
 */
package com.evviren.qurandaily;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Locale;

/*
 * Main activity, showing Quranic text and buttons previous and next.
 * App gets text from file and shows its content depending on current 
 * day of year.  
 */
public class QurandailyActivity extends Activity {
	/**
	 * Assigned in the buttonAction* methods; setTextToColor reads all three buttons, so it may
	 * only run after initializeButtonActions.
	 */
	private Button buttonPreviousQuran;
	private Button buttonNextQuran;
	private Button buttonSettings;
	/**
	 * Assigned on each call to setQuranTextToTextView, which must run before dayNightSwitch
	 * colours it.
	 */
	private TextView quranTextView;
	private Tracker mTracker;
	/**
	 * Scroll view that holds the verse text; it is scrolled from a posted Runnable once layout has
	 * run.
	 */
	private ScrollView s;
	/**
	 * dayOfYear is the day being shown, kept as a decimal string such as "45"; previous and next
	 * change it. loc is the locale code last set by setLocale, and Arabic alignment is chosen from
	 * it.
	 */
	private String  dayOfYear, loc, currentLayout, quranSurahText;
	/**
	 * Target of the news dialog's "More..." button; the news-link request replaces it when a reply
	 * arrives.
	 */
	private String buttonLink="http://verses.lumenapps.example/news_show.php";
	private Spinner spinner;
	/**
	 * When true, the spinner's next selection callback is swallowed, so a selection made by code
	 * or by the layout does not reload the whole surah over the ayah view.
	 */
	private Boolean firstRun=true;
	// The HTTP client holds its response handlers only weakly: kept here, no reply is lost to GC.
	private AsyncHttpResponseHandler newsHandler, newsLinkHandler;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A stored language decides the path: without one, defaults and the picker come first, and
		// the picker's choice then calls mainWrapper.
		super.onCreate(savedInstanceState);

		if(initialRun()) {
			doInitialTasks();
		} else {
			//this is not initial run
			mainWrapper();
		}
	}
	

//- ( Initial tasks )------------------------------------------------

	private void doInitialTasks() {

		// Defaults for a first launch: fontSize "1" gives 32sp text in setQuranTextToTextView, and
		// "night" selects the dark background with white text.
		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();

		editor.putString("fontSize", "1");
		editor.putString("dayNight", "night");

		editor.apply();

		// The main screen is only built after a language is picked, because mainWrapper is called
		// from the picker's click handler.
		showLanguageChooser();
	}

	/**
	 * Fetches the news text asynchronously and shows it in a dialog at most once per news number.
	 * The number is remembered in "newsDisplayed".
	 */
	private void checkForNews() {
		// get news 
		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://verses.lumenapps.example/news.php", newsHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				// The reply is expected to hold one framing character, the word "news" at indexes
				// 1 to 4, a four-character news number at 5 to 8, then the text, then one closing
				// character. For example, a 14-character reply gives a number from characters 5 to
				// 8 and text from 9 to 12.
				if (response.length()>5) {
					if (response.substring(1,5).equals("news")) {
						
						//get link for the news dialog
						AsyncHttpClient client = new AsyncHttpClient();
						// The link is fetched in parallel and may arrive after the dialog appears;
						// until then the button uses the default buttonLink.
						client.get("http://verses.lumenapps.example/news_link.php", newsLinkHandler = new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(String response) {
								// Quote and backslash characters are stripped so that the reply
								// can be parsed as a plain URI.
								buttonLink=response.replace("\"","").replace("\\","");
							}
						});

						
						
						//load shared preferences for newsDisplayed
						SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences", Activity.MODE_PRIVATE);
						SharedPreferences.Editor editor = customSharedPreference.edit();
						String newsDisplayedOld = customSharedPreference.getString("newsDisplayed", "");
						String newsNo = response.substring(5,9);
						String newsText = response.substring(9,response.length()-1);

						// "newsDisplayed" is a comma-joined list such as ",0041,0042", and the
						// test is a substring match on that list. Writing the number before
						// showing the dialog means the same news is never shown twice.
						if (!newsDisplayedOld.contains(newsNo)) {
							final String newsDisplayedNew=newsDisplayedOld+","+newsNo;
							editor.putString("newsDisplayed", newsDisplayedNew);
							editor.apply();
							
							//show news dialog
							final AlertDialog alertDialog = new AlertDialog.Builder(QurandailyActivity.this).create();
							alertDialog.setTitle("LumenApps news");
							alertDialog.setMessage(newsText);
							alertDialog.setIcon(R.drawable.ic_launcher);
							alertDialog.setButton("Back", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {alertDialog.dismiss();} });
							alertDialog.setButton2("More...", new DialogInterface.OnClickListener() { @Override
								public void onClick(DialogInterface dialog, int which) {
									Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink));
									startActivity(browse);
									// This runs only on a click, long after mainWrapper has set
									// mTracker.
									analyticsPush("quranShowNews");
								} });
							alertDialog.show();
							
							
						}

					}
				}
			}
		});
	}

	// - (activity results) ------------------------------------------------------------------
	// The callback method that will be triggered when the started activity finished, i.e.
	// when an Activity B started within Activity A is finished, this method will be called in
	// activity A.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// If we get here, Activity B(The started activity) has finished.
		// The resultCode and the data Intent are received from this Activity B in order to obtain the results.
		// Here we only display a toast to show that we have returned from the B activity.
		Toast toast = Toast.makeText(this, "The activity finished", Toast.LENGTH_SHORT);
		toast.show();
	}


	// - (first time run of application) ------------------------------------
	private Boolean initialRun() {

		// Restore application preferences
		SharedPreferences customSharedPreferences = getSharedPreferences("quranPreferences",
				Activity.MODE_PRIVATE);
		// The language key is only written by the language picker, so an empty value means no
		// language has ever been chosen.
		String language = customSharedPreferences.getString("language", "");

		// run for the first time
		if(language.equals(""))
			return true;
		else
			return false;

	}


	//-- (main wrapper) ------------------------------------------------------

	private void mainWrapper() {

		// This is the entry to the main screen, reached at launch, after the language choice and
		// from the About screen's OK button.
		Toast.makeText(getBaseContext(),"Loading...", Toast.LENGTH_LONG).show();

		currentLayout="main";

		// The locale must be applied before setContentView so the layout's strings are loaded in
		// the chosen language.
		setLocale();

		// set main layout file
		setContentView(R.layout.main);

		// The alarm is rescheduled every time the main screen is built.
		scheduleStart();

		initializeButtonActions();

		// Opening the main screen always resets the view to today's passage, whatever day was
		// shown before.
		dayOfYear = getCurrentDayNumber();

		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putInt("lastdayshown", Integer.parseInt(dayOfYear));
		editor.putBoolean("fullscreen", false);
		editor.apply();

		// Rendering assigns quranTextView, and dayNightSwitch then colours it, so this order must
		// hold.
		showAyahForDayOfYear(dayOfYear);

		dayNightSwitch();

		showAds();
		
		checkForNews();

		// The tracker is assigned last, so analyticsPush cannot be called before this point; the
		// call just below is the first.
		AnalyticsApplication application = (AnalyticsApplication) getApplication();
		mTracker = application.getDefaultTracker();

		analyticsPush("AppLoad");

	}

	/**
	 * Sends a single event in category "Action"; it needs mTracker, which mainWrapper sets.
	 */
	private void analyticsPush(String action) {
		mTracker.send(new HitBuilders.EventBuilder()
		.setCategory("Action")
		.setAction(action)
		.build());
	}
	// - (handles the locale) -----------------------------------------------------
	private void setLocale() {
		// Changes the process locale to match the stored language. When no language is stored, or
		// the active locale already matches, it does nothing.
		Configuration  config = getBaseContext().getResources().getConfiguration();

		String lang ="";

		// Get language preference
		SharedPreferences customSharedPreferences = getSharedPreferences("quranPreferences",Activity.MODE_PRIVATE);
		lang = customSharedPreferences.getString("language", "");		
		loc =convertLanguageToLocale(lang);

		// Change locale settings in the app.
		if (!"".equals(loc) && !config.locale.getLanguage().equals(loc))
		{
			Locale locale = new Locale(loc);
			// Also changes the JVM default locale, which affects formatting everywhere in the
			// process, not only resources.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,   getBaseContext().getResources().getDisplayMetrics());
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The initialRun guard means mainWrapper has already run, so currentLayout is set. Only
		// the main screen is redrawn; on the About screen only the locale is applied again.
		if(!initialRun()) {
			setLocale();

			// This method is called when device configuration changes.  
			//this is not initial run 
			if (currentLayout.equals("main")) {
				showAyahForDayOfYear(dayOfYear);
			}

		}
	}


	//-- (language chooser)-----------------------------------------------------
	/** Shows a set of available languages so users can choose. */
	private void showLanguageChooser() {		

		// Restore application preferences
		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences",Activity.MODE_PRIVATE);
		final SharedPreferences.Editor editor = customSharedPreference.edit();

		// Language chooser dialog 

		final CharSequence[] items = {  "العربية", 
				"English", 
				"Türkçe",
				"Bahasa Indonesia",
				"Bosanski"  };

		// Each option stores its own display name under "language", and convertLanguageToLocale
		// maps that name back to a locale code. After a choice, initialRun returns false on every
		// later launch.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Daily Quran");
		builder.setIcon(R.drawable.ic_notif);

		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				if (items[item].toString().equals("More...")) {
					// show popup with explanation 
					final AlertDialog alertDialog = new AlertDialog.Builder(QurandailyActivity.this).create();
					alertDialog.setTitle("Please, help us");
					alertDialog.setMessage(
                            "Please help us to translate Daily Quran into your native language.\n"+
                            "\n"+
                            "It will take you only 15 minutes for complete translation!\n"+
                            "\n"+
                            "We have all ready collected translations of Riad-us-Saleheen book in: "+
                            "Albanian, Arabic, Bosnian, English, French, German, Indonesian, Romanian, Russian, Spanish and Turkish.\n"+
                            "\n"+
                            "We have created simple web based translation form.\n"+
                            "\n"+
                            "Press 'I want to help!' to open web translation form, or\n"+
                            "\n"+
                            "Press 'Back' to select one of available languages.\n"+
                            "\n"+
                            "Note: You can open translation form from your PC at: \n\n verses.lumenapps.example\n\n"+
                            "you can also find this link under Settings page.\n"+
                            "\n");
					alertDialog.setIcon(R.drawable.ic_launcher);
					alertDialog.setButton("Back", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {showLanguageChooser();} });
					alertDialog.setButton2("I want to help!", new DialogInterface.OnClickListener() { @Override
						public void onClick(DialogInterface dialog, int which) {
							Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://verses.lumenapps.example/translate.php"));
							startActivity(browse);
							analyticsPush("quranDonateMenu");
						} });
					alertDialog.show();

				}

				
				if (items[item].toString().equals("Türkçe")) {
					// The stored value must match one of the names tested in
					// convertLanguageToLocale and loadFont exactly; any other name leaves the
					// locale unchanged.
					editor.putString("language", (String) items[item]);
					editor.apply();
					dialog.dismiss();
					mainWrapper();
				}
				
				if (items[item].toString().equals("العربية")) {
					editor.putString("language", (String) items[item]);
					editor.apply();
					dialog.dismiss();
					mainWrapper();
				}
				
				if (items[item].toString().equals("English")) {
					editor.putString("language", (String) items[item]);
					editor.apply();
					dialog.dismiss();
					mainWrapper();
				}
				
				if (items[item].toString().equals("Bosanski")) {
					editor.putString("language", (String) items[item]);
					editor.apply();
					dialog.dismiss();
					mainWrapper();
				}
				if (items[item].toString().equals("Bahasa Indonesia")) {
					editor.putString("language", (String) items[item]);
					editor.apply();
					dialog.dismiss();
					mainWrapper();
				}
			}
		});

		builder.show();
	}

	/**
	 * Maps a stored display name to a locale code, and returns "" for anything unknown, which
	 * setLocale treats as "leave the locale as it is".
	 */
	private String convertLanguageToLocale(String language) {
		String lang ="";
		if (language.equals("English"))
			lang="en";

		if (language.equals("Bosanski"))
			lang="hr";

		if (language.equals("Bahasa Indonesia"))
			lang="in";

		if (language.equals("العربية"))
			lang="ar";

		if (language.equals("Türkçe"))
			lang="tr";

		return lang;
	}

	//-- (main activity)
	/** Shows Quran verses as title.*/
	private void showAyahForDayOfYear(String dayOfYear) {

		setLocale();		

		// A day-index line has the form day:surah:ayah, so index 1 is the surah and index 2 the
		// ayah. For example, "45:2:255" highlights from "2:255" up to the start of "2:256".
		final String[] daySurahAyah = getSurahAyahByDayOfYear(dayOfYear).split(":");

		quranSurahText = getQuranSurahByNumber((daySurahAyah[1]));

		setQuranTextToTextView(quranSurahText, daySurahAyah[1]+":"+ daySurahAyah[2], daySurahAyah[1]+":"+ String.valueOf(Integer.valueOf(daySurahAyah[2])+1));

		s=findViewById(R.id.scrollViewTitle);
		final TextView t=findViewById(R.id.textViewQuran);

		if (t != null) {
			spinner = findViewById(R.id.spinner);
			// Spinner positions start at 0 and surahs at 1, so surah 2 selects position 1.
			spinner.setSelection(Integer.valueOf(daySurahAyah[1])-1);

			// The scroll is posted because the TextView has no Layout until it has been measured.
			// The runnable finds the line that holds "surah:ayah" and scrolls to its top.
			s.post(new Runnable() {
				@Override
				public void run() {
					// Scroll to Ayah of the day on startup
					if (t.getLayout()!=null) {
						int offset = quranSurahText.indexOf(daySurahAyah[1]+":"+daySurahAyah[2]);
						int line = t.getLayout().getLineForOffset(offset);
						int y = t.getLayout().getLineTop(line);
						s.scrollTo(0, y);
					}
				}
			});
		}
	}

	// -- (Get a Top Quran daily of given day) ----------------------------
	/** Get today's  Quran top verse from assets, and by given day of year */

	private String getSurahAyahByDayOfYear(final String dayOfYear) {	

		// Reads the day-index asset and returns every line that begins with the day number and a
		// colon. The colon keeps day "4" from matching "45:…". Matching lines are appended with no
		// separator, and an I/O error gives whatever was read so far.
		String quranFileName =(String) getResources().getText(R.string.app_quranDayFileName);
		AssetManager mngr = getAssets();

		StringBuilder total = new StringBuilder();
		BufferedReader r;

		try {
			r = new BufferedReader(new InputStreamReader(mngr.open(quranFileName)));
			String line;

			while ((line = r.readLine()) != null) {

				if (line.startsWith(dayOfYear+":")) {
					total.append(line);
				}
			}	  
			r.close();

		} catch (IOException e) {		
			e.printStackTrace();
		}
		return total.toString();
	}

	//-- (get quran surah text by surah number)-------------------------------------
	private String getQuranSurahByNumber(String surah) {	

		// Builds the surah's text from the Quran asset, which is assumed to hold a marker line
		// starting with "surah:" followed by a line of verse text. Each pair becomes "marker text"
		// plus a line separator, so the marker "2:255" stays searchable for highlighting.
		String quranFileName =(String) getResources().getText(R.string.app_quranFileName);
		AssetManager mngr = getAssets();

		StringBuilder total = new StringBuilder();
		BufferedReader r;

		String toastMsg = "";

		// This tests the dayOfYear field, not the surah argument; when that field is empty the
		// error message is returned in place of verse text.
		if (TextUtils.isEmpty(dayOfYear))	{	
			toastMsg = (String) getResources().getText(R.string.err_noQuranForGivenDay);
			return toastMsg;
		}else{
			try {
				r = new BufferedReader(new InputStreamReader(mngr.open(quranFileName)));
				String line;

				while ((line = r.readLine()) != null) {					
					if (line.startsWith(surah+":")) {
						total.append(line);
						total.append(" ");
						line=r.readLine();
						total.append(line);
						total.append(System.getProperty("line.separator"));
					}
				}	  
				r.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
			return total.toString();
		}
	}


	// - (get current day number)--------------------------------------------
	/** Return a String containing day number of the year  */
	private String getCurrentDayNumber(){
		// A value from 1 to 365, or 366 in a leap year, in the device's default time zone.
		Calendar calendar = Calendar.getInstance();
		return Integer.toString(calendar.get(Calendar.DAY_OF_YEAR));
	}
	
	// - (show formated Quran text to TextView) -----------------------------
	/** Displays quran text at given textview.*/
	private void setQuranTextToTextView(String quran, String startOfAyah, String endOfAyah){

		// When both bounds are null the text is shown plain, as the surah spinner does; otherwise
		// the span from startOfAyah up to endOfAyah is coloured to suit the theme.
		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences",
				Activity.MODE_PRIVATE);
		// set locale
		setLocale();
		//get textview
		quranTextView = findViewById(R.id.textViewQuran);



		//show text in textview
		if (startOfAyah==null && endOfAyah==null) {
			quranTextView.setText(quran);
		}
		else
		{			
			assert startOfAyah != null;
			int startOfAyahIndex = quran.indexOf(startOfAyah);
			int endOfAyahIndex;

			try {
				endOfAyahIndex = quran.indexOf(endOfAyah);
			} catch (Exception e) {
				endOfAyahIndex=startOfAyahIndex+20;
			}

			// For the surah's last ayah the next marker does not exist, so the highlight runs to
			// the last character but one of the text.
			if (endOfAyahIndex==-1) {
				endOfAyahIndex=quran.length()-1;
			}

			Spannable WordSpan = new SpannableString(quran);	

			// The highlight colour depends on the theme; a dayNight value other than "night" or
			// "day" leaves the ayah unhighlighted.
			if ("night".equals(customSharedPreference.getString("dayNight", ""))) {
				//show section of text with different color
				WordSpan.setSpan(
						new ForegroundColorSpan(Color.parseColor("#"+"00d0f6")),
						startOfAyahIndex, endOfAyahIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if ("day".equals(customSharedPreference.getString("dayNight", ""))) {
				//show section of text with different color
				WordSpan.setSpan(
						new ForegroundColorSpan(Color.parseColor("#"+"0593ac")),
						startOfAyahIndex, endOfAyahIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}


			//show show text in textview
			quranTextView.setText(WordSpan);	

		}

		//change font size from settings
		if ("0".equals(customSharedPreference.getString("fontSize", "")))
		{quranTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);}
		// Font size "0" gives 14sp and "1" gives 32sp; any other value keeps the size from the
		// layout.
		if ("1".equals(customSharedPreference.getString("fontSize", "")))
		{quranTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);} 

		//set alignment to right if language is arabic
		if (loc.equals("ar")){
			quranTextView.setGravity(Gravity.RIGHT);
		}	

		// set font
		loadFont(quranTextView);		

	}

	// - (Load new font) ---------------------------------------
	/** loads new font to textview */
	private void loadFont(TextView tv) {
		// Picks the Quran typeface for Arabic and the condensed sans-serif for every other
		// language.
		Typeface tf;

		// Restore application preferences
		SharedPreferences customSharedPreferences = getSharedPreferences("quranPreferences",Activity.MODE_PRIVATE);
		String lang = customSharedPreferences.getString("language", "");

		if(!lang.equals("العربية")){
			tf = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		}else{
			tf = Typeface.createFromAsset(getAssets(), "fonts/AlQalamQuranMajeed.ttf");
		} 
		tv.setTypeface(tf);
	}
	/**
	 * Writes 0 under today's day number as a key and sets a repeating daily broadcast to
	 * MyScheduledReceiver at 11:00 local time. Using request code 0 with the same Intent means
	 * each call replaces the earlier alarm and does not add another.
	 */
	private void scheduleStart() {
		// notification scheduler 
		Calendar calendar = Calendar.getInstance();
		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putInt(Integer.toString(calendar.get(Calendar.DAY_OF_YEAR)), 0);
		editor.apply();
		Intent myIntent = new Intent(getBaseContext(), MyScheduledReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

		if (customSharedPreference.getBoolean("scheduleStart", true)) {

			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 11);
			cal.set(Calendar.MINUTE, 00);
			cal.set(Calendar.SECOND, 00);
			cal.set(Calendar.MILLISECOND, 00);

			// If the app opens at 14:30, 11:00 today has passed, so the first alarm is set for
			// 11:00 tomorrow; if it opens at 09:00, the first alarm is at 11:00 today.
			if (cal.before(calendar)) {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()+AlarmManager.INTERVAL_DAY), AlarmManager.INTERVAL_DAY, pendingIntent);
			} else {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
			}

		}
	}

	/**
	 * Applies the stored theme: night gives background back2 with white text, day gives back1 with
	 * black text, and any other value changes neither.
	 */
	private void dayNightSwitch() {

		LinearLayout layoutMain=findViewById(R.id.mainArea);
		SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences", Activity.MODE_PRIVATE);
		if ("night".equals(customSharedPreference.getString("dayNight", "")))
		{
			layoutMain.setBackgroundResource(R.drawable.back2);

			// set text color white
			setTextToColor(Color.WHITE);
		}

		if ("day".equals(customSharedPreference.getString("dayNight", ""))){
			layoutMain.setBackgroundResource(R.drawable.back1);

			// set text color black
			setTextToColor(Color.BLACK);
		}	
	}

	/**
	 * The ad unit id comes from string resources, and the banner in the layout loads one request
	 * each time the main screen is built.
	 */
	private void showAds() {
		//initialize ads		
		MobileAds.initialize(getApplicationContext(), (String) getResources().getText(R.string.banner_ad_unit_id));
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * This relies on the button fields from initializeButtonActions and on quranTextView from
	 * setQuranTextToTextView, so both must have run first.
	 */
	private void setTextToColor(int color) {
		// set buttons text to color
		buttonNextQuran.setTextColor(color);
		buttonPreviousQuran.setTextColor(color);
		buttonSettings.setTextColor(color);
		quranTextView.setTextColor(color);
	}


//- (Button actions) -------------------------------------------
/** Defines onclick action for menu buttons in main layout*/


private void initializeButtonActions() {
	// Each helper looks up its view in the layout set just before, so this must follow
	// setContentView(R.layout.main).
	buttonActionPreviousQuran();
	buttonActionNextQuran();
	buttonActionShare();
	buttonActionSurah();
	buttonActionSettings();
	buttonActionArrowDown();
}

private void buttonActionArrowDown(){
	//open the surah list

	ImageView imageView = findViewById(R.id.imageViewArrowDown);

	imageView.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The arrow image opens the surah spinner's dropdown by simulating a tap on it.
			findViewById(R.id.spinner).performClick();
		}
	});
}

private void buttonActionSettings(){
	//show settings	
	buttonSettings = findViewById(R.id.buttonSettings);	
	buttonSettings.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			settingsMenuAction();
			analyticsPush("quranSettingsButton");            
		}
	});
}

private void buttonActionSurah() {
	spinner = findViewById(R.id.spinner);

	//Performing action onItemSelected
	spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

		@Override
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			// The first callback after firstRun is set, whether from the layout's initial
			// selection or from setSelection in showAyahForDayOfYear, is skipped, so the
			// highlighted day view stays.
			if (firstRun) {
				firstRun=false;
			}
			else
			{
				setLocale();
				// Spinner position p shows surah p+1 in full with no highlight, scrolled back to
				// the top.
				quranSurahText = getQuranSurahByNumber(String.valueOf(position+1));
				setQuranTextToTextView(quranSurahText,null,null);
				final ScrollView s2=findViewById(R.id.scrollViewTitle);
				s2.post(new Runnable() {
					@Override
					public void run() {
						s2.scrollTo(0,0);
					}
				});
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parentView) {

		}
	});
}

private void buttonActionPreviousQuran() {
	// get back button
	buttonPreviousQuran = findViewById(R.id.buttonPreviousQuran);
	//button action - show quran button
	buttonPreviousQuran.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {	
			// showAyahForDayOfYear moves the spinner to the new day's surah, and this flag keeps
			// that move from reloading the page.
			firstRun=true;
			showPreviousQuran(dayOfYear);
			analyticsPush("quranPreviousButton");
		}
	});

}

/**
 * Steps the shown day back by one and stops at day 1; for example, day 45 goes to 44, and day 1
 * only shows a toast.
 */
private void showPreviousQuran(String dayOfYear) {
	// get previous quran 
	int dayOfYearInt = Integer.parseInt(dayOfYear);


	setLocale();

	// if day of year is 1 or less show notification with message 
	if (dayOfYearInt<=1) {
		Toast.makeText(
				this,
				getResources().getText(R.string.msg_toast_noprevious),
				Toast.LENGTH_LONG).show();
	}	

	// else show previous quran
	if (dayOfYearInt > 1) {
		dayOfYearInt=dayOfYearInt-1;

		this.dayOfYear=Integer.toString(dayOfYearInt);

		showAyahForDayOfYear(this.dayOfYear);
	}
}

private void  buttonActionNextQuran() {
	//next quran button
	buttonNextQuran = findViewById(R.id.buttonNextQuran);

	// Button actions - show quran button
	buttonNextQuran.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			firstRun=true;
			showNextQuran(dayOfYear);
			analyticsPush("quranNextButton");
		}
	});
}

/**
 * Steps the shown day forward and never past today's day number; for example, if today is 45 then
 * day 44 goes to 45, and day 45 only shows a toast.
 */
private void showNextQuran(String dayOfYear) {
	//get next quran 	
	int dayOfYearInt = Integer.parseInt(dayOfYear);
	int currentDayOfYear = Integer.parseInt(getCurrentDayNumber());
	setLocale();

	// if day of year is today or later show notification with message 
	if (dayOfYearInt>=currentDayOfYear) {
		Toast.makeText(
				this,
				getResources().getText(R.string.msg_toast_nonext),
				Toast.LENGTH_LONG).show();

	}	

	if (dayOfYearInt < currentDayOfYear) {
		dayOfYearInt=dayOfYearInt+1;
		this.dayOfYear=Integer.toString(dayOfYearInt);
		showAyahForDayOfYear(this.dayOfYear);
	}

}

private void buttonActionShare() {
	// Add share button
	Button buttonShare = findViewById(R.id.buttonShare);

	//button action - share quran button
	buttonShare.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Toast.makeText(getBaseContext(), "Sharing currently unavailable!", Toast.LENGTH_LONG).show();
		}
	});
}

//- (Menu events) ---------------------------------------------
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.mainmenu, menu);
	return true;

}

/** Method is called when a menu item is selected*/
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Settings and About report the item as handled; any other item goes to the framework's
	// default.
	boolean retValue=true;
	// Handle item selection
	switch (item.getItemId()) {
	case R.id.settings:
		settingsMenuAction();
		break;
	case R.id.about:
		aboutMenuAction();
		break;
	default:
		retValue=super.onOptionsItemSelected(item);
	}
	return retValue;
}


//- (About screen) -------------------------------------------
/** Defines about screen actions */
private void aboutMenuAction() {
	// The About screen replaces the content view inside this activity instead of starting a new
	// one. currentLayout "about" keeps configuration changes from drawing verses into this layout.
	setLocale();
	setContentView(R.layout.about);
	currentLayout="about";

	//about text view settings
	TextView textViewAppTitle = findViewById(R.id.textViewAppTitle);
	loadFont(textViewAppTitle);
	TextView textViewAppVersion = findViewById(R.id.textViewAppVersion);
	loadFont(textViewAppVersion);
	TextView textViewDevelopment = findViewById(R.id.textViewDevelopment);
	loadFont(textViewDevelopment);
	TextView textViewAd = findViewById(R.id.textViewAd);
	loadFont(textViewAd);
	TextView textViewWeb = findViewById(R.id.textViewWeb);
	loadFont(textViewWeb);
	TextView textViewMail = findViewById(R.id.textViewMail);
	loadFont(textViewMail);	

	// About screen actions
	aboutOkButtonAction();

	analyticsPush("quranAboutMenu");

}


private void aboutOkButtonAction() {
	// Action  - button ok 
	Button aboutOkButton = findViewById(R.id.buttonAboutOk);

	aboutOkButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			firstRun=true;
			// Rebuilding the main screen resets it to today's passage; firstRun keeps the new
			// spinner's initial callback from replacing that view.
			mainWrapper(); // Show the main screen			
		}
	});
}

//- (Settings menu action) ------------------------------------------
/** Calling settings activity. */
private void settingsMenuAction()
{
	setLocale();

	// Restore application preferences
	SharedPreferences customSharedPreference = getSharedPreferences("quranPreferences",Activity.MODE_PRIVATE);

	SharedPreferences.Editor editor = customSharedPreference.edit();

	// Clears "confChanged" before the settings screen opens.
	editor.putBoolean("confChanged", false);
	editor.apply();

	Intent settingsActivity = new Intent(getBaseContext(), Preferences.class);
	startActivity(settingsActivity);
	analyticsPush("quranSettingsMenu");

	// This activity finishes as Preferences starts, so leaving settings does not resume this
	// screen.
	finish();

}
@Override
public void onStart() {
	super.onStart();

}

@Override
public void onStop() {
	super.onStop();

}
}
