/*
 * Opens the item's share action with the detail view's activity when the share control is tapped.
 * It passes null as the launcher's third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class DetailShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    
    public DetailShareClickListener(WeShopDetailPageView view) {
    	this.view = view;
    }
    
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shareAction, null);
    }
}
