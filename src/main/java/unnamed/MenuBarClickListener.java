/*
 * Click handler that calls toggle on the BaseMenuBar it was built with each time the view is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
    public MenuBarClickListener(BaseMenuBar baseMenuBar)
    {
        menuBar = baseMenuBar;
    }

    @Override
    public final void onClick(View view)
    {
        menuBar.toggle();
    }

    private BaseMenuBar menuBar;
}
