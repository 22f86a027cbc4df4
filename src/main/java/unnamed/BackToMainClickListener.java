/*
 * Click handler on the finish page that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class BackToMainClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    
    public BackToMainClickListener(WeShopFinishView view) {
        this.view = view;
    }
    
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
        // hands this intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(view).startActivity(intent);
    }
}
