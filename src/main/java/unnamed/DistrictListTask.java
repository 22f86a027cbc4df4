/*
 * An AsyncTask whose background step does no work, so all of its effect happens in onPostExecute.
 * The constructor wraps the given districts in a CityListInfo with a new LoadResult. A negative
 * mode then adds a CityPickView to the container. Any other mode starts BaseActivity with the list
 * and the action item through ActionLauncher.start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.CityPickView;

/**
 * Shows a city's districts in the region picker: a screen (mode 1: for result 60234, the pick
 * comes back as "preCity" with result 10000) or embedded into the container.
 */
public final class DistrictListTask extends AsyncTask {
	private final Context context;
	private final ActionItem item;
	private final CityListInfo info;
	private final int mode;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams params;

	public DistrictListTask(Context context, ActionItem item, int cityId, ArrayList districts, int mode, InnerItem filter, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.info = new CityListInfo(new LoadResult(), districts);
		this.mode = mode;
		this.container = container;
		this.params = params;
	}

	/**
	 * Nothing is loaded here, because the districts are already held in info.
	 */
	protected final Object doInBackground(Object[] args) {
		return null;
	}

	protected final void onPostExecute(Object result) {
		// In the embedded case, context must be a BaseActivity for the cast, and container must be
		// non-null.
		if (mode < 0) {
			container.addView(new CityPickView((BaseActivity) context, info), params);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class).putExtra("cityListInfo", info).putExtra("ActionItem", item);
		ActionLauncher.start(context, mode, intent);
	}
}
