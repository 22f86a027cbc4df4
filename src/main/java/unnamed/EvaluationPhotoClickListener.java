/*
 * Handles the add-photo tile in the evaluation album by opening BaseActivity with an ActionItem,
 * the first cover entry and the currently selected pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationPhotoClickListener implements View.OnClickListener {
	private WeShopEvaluationAdapter adapter;
	
	EvaluationPhotoClickListener(WeShopEvaluationAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 200007;
		// Needs at least one cover entry; with an empty list this throws
		// IndexOutOfBoundsException.
		intent.putExtra("CoverInfo", (Serializable) (WeShopEvaluationView.getCoverList(adapter.view).get(0)));
		intent.putExtra("ActionItem", action);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
		// The outcome comes back through the evaluation activity's onActivityResult under request
		// code 60234.
		WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, 60234);
	}
}
