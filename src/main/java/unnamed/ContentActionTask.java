package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.HtmlModeActivity;
import cn.ralrotra.client3473680.MediaPlayerActivity;
import cn.ralrotra.client3473680.ShareActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.ContentShowView;
import cn.ralrotra.client3473680.view.PersonDetailPageView;
import cn.ralrotra.client3473680.view.WeiboDetailPageView;

/**
 * Opens the reader's kinds of action: the content reader (type 10, the URL in sourceId), a
 * person's detail (601, the user in sourceId), a post's detail (602, the URL in sourceId) into
 * BaseActivity, or embedded when mode is negative; the HTML mode (603), share (604) and the media
 * player (605) as their own screens.
 */
public final class ContentActionTask {
	public static final int READER = 10, PERSON = 601, WEIBO = 602, HTMLMODE = 603, SHARE = 604, MEDIA = 605;

	private ContentActionTask() {
	}

	public static void open(Context context, ActionItem action, int mode, LayoutRelative container, RelativeLayout.LayoutParams params) {
		Intent intent;
		if (mode < 0 && action.type <= WEIBO) {
			container.addView(createView((BaseActivity) context, action.type, action), params);
			return;
		} else if (action.type == HTMLMODE) {
			WebModeInfo info = new WebModeInfo(action);
			info.url = resolve(context, info.url);
			intent = new Intent(context, HtmlModeActivity.class).putExtra("WebModeInfo", info);
		} else if (action.type == SHARE) {
			intent = new Intent(context, ShareActivity.class).putExtra("ActionItem", action).putExtra("Title", action.title);
		} else if (action.type == MEDIA) {
			intent = new Intent(context, MediaPlayerActivity.class).putExtra("url", resolve(context, action.sourceId));
		} else {
			intent = new Intent(context, BaseActivity.class).putExtra("ContentAction", action);
		}
		if (!action.keepHistory) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		ActionLauncher.start(context, mode, intent);
	}

	/** A server path ("/web/...") as a URL of the server. */
	private static String resolve(Context context, String url) {
		return url.startsWith("/") ? UrlHelper.getBaseUrl(context, url) : url;
	}

	/** The view of a reader action, for BaseActivity's content. */
	public static View createView(BaseActivity activity, int type, ActionItem action) {
		if (type == PERSON) {
			return new PersonDetailPageView(activity, new PersonInfo(action));
		} else if (type == WEIBO) {
			return new WeiboDetailPageView(activity, action);
		}
		return new ContentShowView(activity, action);
	}
}
