package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * Runs an ActionItem through the task that its type names. Mode 0 starts the task's screen, mode 1
 * starts it for result 60234, and a negative mode embeds its view into a container.
 */
public final class ActionLauncher {
	private ActionLauncher() {
	}

	public static void launch(Context context, ActionItem action, InnerItem innerItem) {
		run(context, action, 0, innerItem, null, null);
	}

	/** Embeds the action's view into container. */
	public static void launch(Context context, ActionItem action, LayoutRelative container, RelativeLayout.LayoutParams params, InnerItem innerItem) {
		run(context, action, container == null ? 0 : -1, innerItem, container, params);
	}

	/** mode "1" opens the screen for result 60234, any other mode opens it plainly. */
	public static void openActionWithMode(Context context, ActionItem action, String mode, InnerItem innerItem, LayoutRelative container) {
		run(context, action, "1".equals(mode) ? 1 : 0, innerItem, container, null);
	}

	/** The dispatch on the action's type; every task keeps the mode it is given. */
	public static void run(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		if (action == null) {
			return;
		}
		if (params == null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}
		switch (action.type) {
		// module pages
		case 46:
			new PageLoadTask(context, action, "", mode, innerItem, container, params).execute();
			break;

		// lists
		case 40:
			new CouponListTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 41:
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "ListFull");
			break;
		case 42:
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "ListGrid");
			break;
		case 43:
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "ListGridImgTxt");
			break;
		case 44:
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "List");
			break;
		case 45:
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "Shake");
			break;

		// reader, HTML mode, detail pages, share, media
		case ContentActionTask.READER:
		case ContentActionTask.PERSON:
		case ContentActionTask.WEIBO:
		case ContentActionTask.HTMLMODE:
		case ContentActionTask.SHARE:
		case ContentActionTask.MEDIA:
			ContentActionTask.open(context, action, mode, container, params);
			break;

		// goods, shops, album
		case 221: // item detail, "ItemID=..."
			new ItemDetailLoadTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 200010: // shop home, "&shopId=..."
			new ShopHomeLoader(context, action, mode, innerItem, container, params).execute();
			break;

		// cart, order, pay
		case 250:
			new CartTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 230:
			new OrderSubmitTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 231: // pay an order, "TID=..." and its PayTypeList
			new PayStartTask(context, action).execute();
			break;

		// orders
		case 232: // my orders
			new MyOrderTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 233: // order detail
			new OrderDetailTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 234: // logistics
			new LogisticTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 244: // confirm receipt
			new OrderReceiveTask(context, action).execute();
			break;
		case 240: // message the seller, "&toUID=..."
			new ChatTask(context, action, mode, innerItem, container, params).execute();
			break;
		case 245: // evaluate: closes with 60235, so it is always opened for result
			start(context, 1, new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
			break;
		case 237: // complaint: its screen closes with 60235, so it is always opened for result
			start(context, 1, new Intent(context, cn.ralrotra.client3473680.WeShopArgueActivity.class).putExtra("ActionItem", action));
			break;

		// account
		case 241:
			new LoadUserInfoTask(context, action, null, mode, innerItem, container, params).execute();
			break;
		case 200001:
			start(context, mode, new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
			break;

		// personal center and social
		case 200009:
			new HomePageLoadTask(context, action, mode, innerItem, container, params).execute(new Object[0]);
			break;
		case 200011:
			new FriendDynamicLoadTask(context, action, mode, innerItem, container, params).execute(new Object[0]);
			break;
		case 200012:
			if (mode < 0) {
				container.addView(new cn.ralrotra.client3473680.view.WeShopMessageHistroyListView((cn.ralrotra.client3473680.BaseActivity) context, action), params);
			} else {
				start(context, mode, new android.content.Intent(context, cn.ralrotra.client3473680.BaseActivity.class).putExtra("MessageHistory", action));
			}
			break;
		case 222:
		case 223:
			if (mode < 0) {
				container.addView(new cn.ralrotra.client3473680.view.WeShopCommentListView((cn.ralrotra.client3473680.BaseActivity) context, action), params);
			} else {
				start(context, mode, new android.content.Intent(context, cn.ralrotra.client3473680.BaseActivity.class).putExtra("CommentList", action));
			}
			break;

		// addresses
		case 210:
			if (mode < 0) {
				container.addView(new WeShopReceiverAddressMgtView((BaseActivity) context, false), params);
			} else {
				start(context, mode, new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
			}
			break;

		// coupons
		case 290: // my coupons
			start(context, mode, new android.content.Intent(context, cn.ralrotra.client3473680.MyCouponActivity.class));
			break;

		// nearby shops and maps
		case 281:
			new AroundShopDetailTask(context, action, mode, Integer.parseInt(action.sourceId), innerItem, container, params).execute(new Object[0]);
			break;
		case 282: // a city's districts: the city in SourceID, "CityId=..." in ActionParam
			new DistrictLoadTask(context, action, Integer.parseInt(action.sourceId), mode, innerItem, container, params).execute();
			break;
		case 280:
			if (mode < 0) {
				container.addView(new cn.ralrotra.client3473680.view.WeShopAroundView((cn.ralrotra.client3473680.BaseActivity) context), params);
			} else {
				start(context, mode, new android.content.Intent(context, cn.ralrotra.client3473680.BaseActivity.class).putExtra("AroundShops", action));
			}
			break;
		case 47: // a list on the Baidu map
			ListScreenLauncher.open(context, action, mode, innerItem, container, params, "ListMap");
			break;
		case 48: // the Google map
			start(context, mode, new android.content.Intent(context, cn.ralrotra.client3473680.view.CListGMapView.class).putExtra("ActionItem", action));
			break;

		default:
			// every other action is a server-described page
			new ActionOpenTask(context, action, "", 0, mode, innerItem, container, params).execute();
			break;
		}
	}

	/** Starts the screen: for result 60234 in mode 1, plainly in any other mode. */
	static void start(Context context, int mode, Intent intent) {
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}

	/** A dialog with the server's message (or the app's own text when status is null). */
	public static void showError(Activity activity, String message, LoadResult status) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.alert_error_title).setMessage(message)
				.setPositiveButton(R.string.alert_button_ok, new NoOpDialogListener(null)).show();
	}

}
