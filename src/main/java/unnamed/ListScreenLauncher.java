/*
 * Opens a self-loading list screen, either as a new BaseActivity or as a view embedded in an
 * existing container. open chooses by mode: a negative mode embeds at once, 0 starts the activity,
 * and 1 starts it for request code 60234. The intent carries the kind under "ListScreen", the
 * action item with its ids and param, and the inner item. embed creates the view class that
 * matches the kind, adds it to the container and then binds it to the action item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.CListFullView;
import cn.ralrotra.client3473680.view.CListGridImgTxtView;
import cn.ralrotra.client3473680.view.CListGridView;
import cn.ralrotra.client3473680.view.CListView;
import cn.ralrotra.client3473680.view.CShakeView;

/**
 * Opens a list screen that loads its own pages (kind "ListFull"...): mode 0 starts BaseActivity
 * with extra "ListScreen", mode 1 for result 60234, a negative mode embeds the view.
 */
public final class ListScreenLauncher {
	private ListScreenLauncher() {
	}

	public static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params, String kind) {
		if (mode < 0) {
			// Embedding casts the context to BaseActivity, so callers with a negative mode must
			// pass one.
			embed((BaseActivity) context, item, kind, container, params);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ListScreen", kind);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// Without keepHistory the new screen is flagged FLAG_ACTIVITY_NO_HISTORY, so it leaves the
		// back stack once the user moves on from it.
		if (!item.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (mode == 0) {
			context.startActivity(intent);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}

	/** Creates the list screen of kind into container. */
	public static void embed(BaseActivity activity, ActionItem item, String kind, LayoutRelative container, RelativeLayout.LayoutParams params) {
		// Kinds match exactly and case-sensitively; an unknown kind adds nothing to the container.
		if (kind.equals("ListFull")) {
			CListFullView view = new CListFullView(activity);
			// Every kind is added to the container first and bound second, so binding always works
			// on an attached view.
			container.addView(view, params);
			view.bind(activity, item);
		} else if (kind.equals("ListGrid")) {
			CListGridView view = new CListGridView(activity);
			container.addView(view, params);
			view.bind(activity, item);
		} else if (kind.equals("ListGridImgTxt")) {
			CListGridImgTxtView view = new CListGridImgTxtView(activity);
			container.addView(view, params);
			view.bind(activity, item);
		} else if (kind.equals("List")) {
			CListView view = new CListView(activity);
			container.addView(view, params);
			view.bind(activity, item);
		} else if (kind.equals("Shake")) {
			CShakeView view = new CShakeView(activity);
			container.addView(view, params);
			view.bind(activity, item);
		} else if (kind.equals("ListMap")) {
			// nearby shops and maps
			cn.ralrotra.client3473680.view.CListMapView view = new cn.ralrotra.client3473680.view.CListMapView(activity);
			container.addView(view, params);
			view.bind(activity, item);
		}
	}
}
