/*
 * Each put method opens its own editor and commits at once. The value is on disk before the method
 * returns, and two puts mean two separate commits.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single values to a SharedPreferences file.
 */
public final class PreferenceHelper {
	private final SharedPreferences preferences;

	public PreferenceHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public final void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
