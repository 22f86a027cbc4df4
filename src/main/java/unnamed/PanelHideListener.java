/*
 * Marks the category panel as animating while the collapse runs. When the animation ends, it marks
 * the panel as not expanded and clears the animating flag.
 */
package unnamed;

import android.view.animation.Animation;

/** Listener for the animation started by CategoryPanelLayout.collapse. */
final class PanelHideListener implements Animation.AnimationListener {
	private final CategoryPanelLayout panel;

	PanelHideListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		panel.expanded = false;
		panel.animating = false;
	}
}
