/*
 * Handles the detail page's favourite and send buttons. After a login check it starts a background
 * thread that either toggles the favourite or posts the comment; CommentPostTask reaches the page
 * through this listener's detailView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/** The favourite button (adds, or removes a favourite) and the comment send button. */
public final class DetailActionClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public DetailActionClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	/**
	 * A failed login check returns before either action. Any view id other than the favourite
	 * button counts as send.
	 */
	public final void onClick(View v) {
		if (!BitmapUtils.checkLogin(WeShopDetailPageView.getActivity(detailView))) {
			return;
		}
		if (v.getId() == R.id.detail_favorite) {
			// The current favorited flag picks the runnable: true removes the favourite, false
			// adds it.
			new Thread(WeShopDetailPageView.getDetail(detailView).favorite.favorited ? (Runnable) new FavoriteRemoveRunnable(detailView) : new FavoriteAddRunnable(detailView)).start();
		} else if (WeShopDetailPageView.getCommentInput(detailView).getText().length() > 0) {
			new Thread(new CommentPostTask(this)).start();
		}
	}
}
