package unnamed;

import android.view.View;

/** Once the category list has slid in, the dimmed area below it shows (a tap there closes it). */
final class PanelDelayedRunnable implements Runnable {
	private final PanelAnimationListener listener;

	PanelDelayedRunnable(PanelAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.panel.toggleArea.setVisibility(View.VISIBLE);
	}
}
