package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

public final class OptionListView extends RelativeLayout {
	/**
	 * Inflates the menu screen into this layout. It sets the activity's listView before calling
	 * initListView on that activity.
	 */
	public OptionListView(OptionListActivity loginActivity, Context paramContext) {
		super(paramContext);
		LayoutInflater.from(paramContext).inflate(
				R.layout.userinfo_main_screen, this, true);
		loginActivity.listView = ((ListView) findViewById((R.id.apps_customize_grid)));
		loginActivity.listView.setDividerHeight(1);
		OptionListActivity.initListView(loginActivity);
	}
}
