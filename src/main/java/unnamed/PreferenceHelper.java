package unnamed;

import android.content.SharedPreferences;

/** Writes single values into a SharedPreferences, each committed at once. */
public class PreferenceHelper {
	private final SharedPreferences preferences;

	public PreferenceHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
