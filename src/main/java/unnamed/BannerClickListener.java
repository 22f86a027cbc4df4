package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on a banner (an ActionItem the screen shows as an image) runs its action.
 */
public final class BannerClickListener implements View.OnClickListener {
	private final Context context;
	private final ActionItem item;

	public BannerClickListener(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(context, item, null);
	}
}
