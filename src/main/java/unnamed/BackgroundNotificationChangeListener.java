/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the push
 * service chosen by the pushtype string resource, updates the checkbox summary, and saves the
 * choice under bgnotification in the app's preferences file. When pushtype is "http" the service
 * is CheckNewService, and when it is "socket" the service is TuisongService. Any other value
 * changes no service but still updates the summary and the stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3473680.CheckNewService;
import cn.ralrotra.client3473680.LocalSettingsActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationChangeListener implements android.preference.Preference.OnPreferenceChangeListener {
    public BackgroundNotificationChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3473680_preferences", Context.MODE_PRIVATE).edit();
        if (((Boolean) newValue).booleanValue()) {
            if (activity.getString(R.string.pushtype).equals("http"))
                activity.startService(new Intent(activity, CheckNewService.class));
            if (activity.getString(R.string.pushtype).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.activity_msgboxsetup_notification_yes));
            editor.putBoolean("bgnotification", true);
            // commit writes the change synchronously, before the listener returns.
            editor.commit();
        } else {
            if (activity.getString(R.string.pushtype).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if (activity.getString(R.string.pushtype).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.activity_msgboxsetup_notification_no));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the CheckBoxPreference accept the new state; false would keep the
        // old checked state.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
