/*
 * Click handler for the second cell of a two-cell row. It does the same as DualFirstClickListener:
 * it launches its own entry's action from the adapter's activity and sets the personal center
 * view's user-info reload flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class DualSecondClickListener implements View.OnClickListener {
    private DualItemAdapter owner;
    private ListItemInfo entry;

    DualSecondClickListener(DualItemAdapter owner, ListItemInfo entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.owner.activity, this.entry.action, null);
        WeShopPersonalCenterView.setNeedsUserInfoReload(this.owner.centerView, true);
    }
}
