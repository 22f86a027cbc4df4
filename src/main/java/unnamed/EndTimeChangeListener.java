package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;

public final class EndTimeChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
    public EndTimeChangeListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference) {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        preference.setSummary((new StringBuilder(String.valueOf((String) obj))).append(activity.getString(R.string.activity_infowallsetting_hour)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", 0).edit();
        editor.putString("endtime", (String) obj);
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
