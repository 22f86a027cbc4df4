/*
 * Handles a change of the check interval setting: it updates the preference's summary text, saves
 * the new value under "interval", and, when the push type is http, stops and then starts the check
 * service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.CheckNewService;
import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;

	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference intervalPreference) {
		this.activity = activity;
		this.intervalPreference = intervalPreference;
	}


	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Finds where the new value sits among the first three interval values; e.g. a match at
		// the second value leaves i = 1, and intervalNames[1] becomes the summary.
		int i = 0;
		for (; i < 3; i++) {
			if(!activity.intervalValues[i].equals(newValue)) continue;
			break;
		}
		intervalPreference.setSummary(activity.intervalNames[i]);
		
		// Saved with commit, which writes the value before the service restart below runs.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		editor.commit();
		if(activity.getString(R.string.push_type).equals("http")) {
			// Stopping before starting makes a running service start again rather than be left as
			// it was.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}

}
