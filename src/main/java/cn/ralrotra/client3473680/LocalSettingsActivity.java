/*
 * Builds the settings screen in code from five preferences. These are a notification switch, start
 * and end hours, a check interval, and vibrate. Each is stored under its key in the default shared
 * preferences. Each summary is set from the stored value, or from the same default, when the
 * screen opens. The change listeners receive the activity and their preference.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.EndTimeChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings, in the preferences the receivers and the check service read: background
 * notification, the hours between which it may notify, the check interval and vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalNames;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalValues = getResources().getStringArray(R.array.settings_interval_values);
		intervalNames = getResources().getStringArray(R.array.settings_interval_names);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);
		CheckBoxPreference notification = new CheckBoxPreference(this);
		// The default is true only when the resource equals "1".
		notification.setDefaultValue(Boolean.valueOf(getString(R.string.DefaultEnableBgNotification).equals("1")));
		add(screen, notification, "bgnotification", R.string.settings_bgnotification);
		// The value is read after add, once the preference is attached to the screen's manager. It
		// uses the same default as above.
		notification.setSummary(notification.getSharedPreferences().getBoolean("bgnotification", getString(R.string.DefaultEnableBgNotification).equals("1")) ? R.string.activity_msgboxsetup_notification_yes : R.string.activity_msgboxsetup_notification_no);
		// the background checks follow the switch and the interval
		notification.setOnPreferenceChangeListener(new unnamed.BackgroundNotificationChangeListener(this, notification));
		// The entries and values are "0" to "23", so the stored value is the hour as text.
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
		}
		// The start time defaults to "7" and the end time to "20".
		ListPreference start = hourList(screen, "starttime", R.string.settings_starttime, hours, "7");
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = hourList(screen, "endtime", R.string.settings_endtime, hours, "20");
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		ListPreference interval = (ListPreference) add(screen, new ListPreference(this), "interval", R.string.settings_interval);
		interval.setEntries(intervalNames);
		interval.setEntryValues(intervalValues);
		// The third value is the default, which needs at least three entries in the arrays.
		interval.setDefaultValue(intervalValues[2]);
		int index = interval.findIndexOfValue(interval.getSharedPreferences().getString("interval", intervalValues[2]));
		// findIndexOfValue gives -1 for a stored value not in the list. The summary then falls
		// back to the third name.
		interval.setSummary(intervalNames[index < 0 ? 2 : index]);
		interval.setOnPreferenceChangeListener(new unnamed.IntervalPreferenceListener(this, interval));
		CheckBoxPreference vibrate = (CheckBoxPreference) add(screen, new CheckBoxPreference(this), "vibrate", R.string.settings_vibrate);
		// Vibrate defaults to off, and its summary uses the same yes/no strings as the
		// notification switch.
		vibrate.setSummary(vibrate.getSharedPreferences().getBoolean("vibrate", false) ? R.string.activity_msgboxsetup_notification_yes : R.string.activity_msgboxsetup_notification_no);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}

	/**
	 * Returns the preference, so callers can cast and configure it further.
	 */
	private Preference add(PreferenceScreen screen, Preference preference, String key, int title) {
		preference.setKey(key);
		preference.setTitle(title);
		screen.addPreference(preference);
		return preference;
	}

	private ListPreference hourList(PreferenceScreen screen, String key, int title, String[] hours, String value) {
		ListPreference list = (ListPreference) add(screen, new ListPreference(this), key, title);
		list.setEntries(hours);
		list.setEntryValues(hours);
		list.setDefaultValue(value);
		// The summary is the stored hour followed by the hour suffix, for example "7" and then the
		// suffix.
		list.setSummary(list.getSharedPreferences().getString(key, value) + getString(R.string.activity_infowallsetting_hour));
		return list;
	}
}
