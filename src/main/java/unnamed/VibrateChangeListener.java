package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;

public final class VibrateChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
    public VibrateChangeListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference) {
        activity = localsettingsactivity;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        preference.setSummary(((Boolean)obj).booleanValue() ? activity.getString(R.string.activity_msgboxsetup_notification_yes) : activity.getString(R.string.activity_msgboxsetup_notification_no));
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).edit();
        editor.putBoolean("vibrate", ((Boolean)obj).booleanValue());
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
