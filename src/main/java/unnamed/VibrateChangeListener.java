/*
 * Handles the vibrate checkbox. It shows the same yes or no summary strings as the notification
 * setting and saves the new state as a boolean under vibrate in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;

public final class VibrateChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
    public VibrateChangeListener(LocalSettingsActivity settingsActivity, CheckBoxPreference vibratePreference) {
        activity = settingsActivity;
        preference = vibratePreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.activity_msgboxsetup_notification_yes) : activity.getString(R.string.activity_msgboxsetup_notification_no));
        // Mode 0 is Context.MODE_PRIVATE, and the file is the one the other settings listeners
        // write.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).edit();
        editor.putBoolean("vibrate", ((Boolean)newValue).booleanValue());
        editor.commit();
        // Returning true lets the CheckBoxPreference change; by then the summary and the stored
        // flag are already updated.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
