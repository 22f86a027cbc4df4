/*
 * Account menu view: it inflates widget_manageaccount, puts its list into the activity's listView
 * field, and fills the list with four labels. Taps go to ManageAccountItemClickListener, and the
 * title bar is set last.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.ManageAccountActivity;
import cn.ralrotra.client3473680.R;

public final class ManageAccountLayout extends RelativeLayout {
    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.widget_manageaccount, this);
        // The ListView is stored on the activity, so the activity can reach it after this
        // constructor returns.
        activity.listView = (ListView)findViewById(R.id.usrmanage_listview);
        activity.listView.setDividerHeight(1);
        // The label order is the position contract for the click listener: rename, change
        // password, switch user, user info.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[]{activity.getString(R.string.activity_stringchangeusrname_alerttitle), activity.getString(R.string.account_change_password), activity.getString(R.string.account_switch_user), activity.getString(R.string.activity_usrmanage_usrinfosetup)});
        activity.listView.setAdapter(arrayAdapter);
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.initTitleBar(getResources().getString(R.string.activityusermng), null);
    }

    final ManageAccountActivity activity;
}
