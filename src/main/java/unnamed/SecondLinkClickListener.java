/*
 * Opens the login page's second link. A non-empty MyApplication.secondLinkUrl is launched as an
 * action with id 20, type 10 and the URL as its source id. A null or empty URL shows the generic
 * exception message instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopLoginView;

public final class SecondLinkClickListener implements View.OnClickListener {
	
	private WeShopLoginView view;
	
	public SecondLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (MyApplication.secondLinkUrl != null && MyApplication.secondLinkUrl.equals("") == false) {
			final ActionItem item = new ActionItem();
			item.actionId = 20;
			item.type = 10;
			item.sourceId = MyApplication.secondLinkUrl;
			
			ActionLauncher.launch(WeShopLoginView.getActivity(this.view), item, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.msg_exception), Toast.LENGTH_SHORT).show();
		}
	}
}
