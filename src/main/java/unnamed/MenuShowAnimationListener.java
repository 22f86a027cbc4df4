/*
 * Animation listener for showing the menu bar. It flags the bar as animating at the start, then
 * marks it shown and not animating when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3473680.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
    public MenuShowAnimationListener(BaseMenuBar baseMenuBar)
    {
        menuBar = baseMenuBar;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // Shown is set only when the animation ends, so while it runs the bar still counts as
        // hidden.
        BaseMenuBar.setShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    private BaseMenuBar menuBar;
}
