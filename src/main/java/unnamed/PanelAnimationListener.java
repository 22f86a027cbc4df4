/*
 * Tracks the animation that expand starts: it marks the panel animating at the start and posts a
 * PanelDelayedRunnable 400 ms later, then marks it expanded and no longer animating at the end.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

final class PanelAnimationListener implements Animation.AnimationListener {
	final CategoryPanelLayout panel;

	PanelAnimationListener(CategoryPanelLayout categoryPanelLayout) {
		this.panel = categoryPanelLayout;
	}

	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
		WeShopShopHomeView.getUiHandler(this.panel.homeView).postDelayed(new PanelDelayedRunnable(this), 400);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		this.panel.expanded = true;
		this.panel.animating = false;
	}
}
