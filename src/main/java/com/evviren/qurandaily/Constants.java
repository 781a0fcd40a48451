package com.evviren.qurandaily;

/**
 * This class declares some constants required for the whole project
 * 
 * @see SharedPreferences
 */
public class Constants {
	/**
	 * The default shared preferences file name
	 */
	public static final String PREFS_NAME="quranPreferences";
}
