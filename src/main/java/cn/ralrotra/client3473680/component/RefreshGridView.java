package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.widget.GridView;

/**
 * A grid that is refreshed page by page; it keeps the time of its last completed refresh.
 */
public class RefreshGridView extends GridView {
	public String lastUpdate = "";

	public RefreshGridView(Context context) {
		super(context);
	}

	public void onRefreshComplete(String updateTime) {
		lastUpdate = updateTime;
	}
}
