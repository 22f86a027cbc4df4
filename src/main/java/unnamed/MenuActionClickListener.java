/*
 * Click handler for the menu's "more" entry that forwards to the menu bar's listener through
 * onMenuAction, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
    MenuActionClickListener(MenuAdapter menuAdapter) {
        super();
        adapter = menuAdapter;
    }

    public final void onClick(View view) {
        if (BaseMenuBar.getMenuListener(adapter.menuBar) != null)
            BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
    }

    private MenuAdapter adapter;
}
