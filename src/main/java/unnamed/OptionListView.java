/*
 * Inflates userinfo_main_screen into itself, hands its ListView to the activity's listView field
 * with a one-pixel divider, and then asks the activity to fill it. listView has to be set before
 * initListView runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.userinfo_main_screen, this, true);
		activity.listView = ((ListView) findViewById((R.id.apps_customize_grid)));
		activity.listView.setDividerHeight(1);
		OptionListActivity.initListView(activity);
	}
}
