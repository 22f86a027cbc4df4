package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Posts the comment typed on the item page (a reply when a comment's reply was tapped) and shows
 * it first among the recent comments, or the server's message.
 */
final class CommentPostTask implements Runnable {
	final DetailActionClickListener owner;

	CommentPostTask(DetailActionClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			WeShopDetailPageView view = owner.detailView;
			BaseActivity activity = WeShopDetailPageView.getActivity(view);
			String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
			// A reply keeps its "@name:" prefix; editing the prefix away makes a plain comment.
			boolean reply = WeShopDetailPageView.getReplyPrefix(view).length() > 0 && text.startsWith(WeShopDetailPageView.getReplyPrefix(view));
			String url = UrlHelper.getBaseUrl(activity, "/weshop/item/WsCommentAdd.") + UrlHelper.extension + "?pid=" + WeShopDetailPageView.getItemId(view)
					+ "&content=" + URLEncoder.encode(text, "UTF-8") + "&replyUserId=" + (reply ? WeShopDetailPageView.getReplyTargetId(view) : 0)
					+ "&replyId=" + (reply ? WeShopDetailPageView.getReplyCommentId(view) : 0) + UrlHelper.getCommonParams(activity);
			PublishResult result = new PublishResult(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success) {
				WeShopDetailPageView.setReplyPrefix(view, "");
				WeShopDetailPageView.getUiHandler(view).post(new CommentPostedRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(view).post(new CommentPostErrorRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
