/*
 * Click handler for the first cell of a two-cell row: launches the entry's action from the
 * adapter's activity, then sets the personal center view's user-info reload flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class DualFirstClickListener implements View.OnClickListener {
    private DualItemAdapter owner;
    private ListItemInfo entry;

    DualFirstClickListener(DualItemAdapter owner, ListItemInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.owner.activity, this.entry.action, null);
        WeShopPersonalCenterView.setNeedsUserInfoReload(this.owner.centerView, true);
    }
}
