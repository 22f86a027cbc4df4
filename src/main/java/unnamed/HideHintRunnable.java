/*
 * Hides the activity's root layout with a one-second fade from opaque to transparent; visibility
 * is set to GONE in the same call, right after the fade starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3473680.HtmlModeActivity;

public final class HideHintRunnable implements Runnable {
	private HtmlModeActivity activity;

	public HideHintRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(1000);
		HtmlModeActivity.getRootLayout(activity).startAnimation(animation);
		HtmlModeActivity.getRootLayout(activity)
				.setVisibility(View.GONE);
	}
}
