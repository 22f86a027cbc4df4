/*
 * Animation listener for hiding the menu bar. It flags the bar as animating when the animation
 * starts, then marks it not shown and not animating when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3473680.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
    public MenuHideAnimationListener(BaseMenuBar baseMenuBar)
    {
        menuBar = baseMenuBar;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // Shown is cleared only at the end, so while the animation runs the bar still counts as
        // shown.
        BaseMenuBar.setShown(menuBar, false);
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
