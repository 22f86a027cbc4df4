/*
 * Shows the chosen start hour in the list preference's summary as the value followed by the hour
 * label. It also saves the value as a string under starttime in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;

public final class StartTimeChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
    public StartTimeChangeListener(LocalSettingsActivity settingsActivity, ListPreference startTimePreference) {
        activity = settingsActivity;
        preference = startTimePreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        preference.setSummary((new StringBuilder(String.valueOf((String) newValue))).append(activity.getString(R.string.activity_infowallsetting_hour)).toString());
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).edit();
        editor.putString("starttime", (String) newValue);
        editor.commit();
        // Returning true lets the ListPreference accept the new value; false would reject the
        // change.
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
    
}
