/*
 * Sets up the share picker. It registers the screen with the application, creates the shared
 * WeChat API object if none exists, reads the content to share from the intent and shows four
 * targets in a grid. The fields are public so the grid's click listener and the dialog listener
 * can read the content and the sharing state. The number passed to each ShareItem is its target
 * id.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares an action (extras "ActionItem", "Title", optional "ImgUrl", "Description") to a target of
 * the grid: WeChat friends (1) or moments (2), which need the WeChat app, Sina (3) or Tencent (4)
 * weibo.
 */
public class ShareActivity extends Activity {
	public ArrayList shareItems = new ArrayList();
	public LoadingDialog progressDialog;
	public boolean sharing;
	public ActionItem actionItem;
	public String title;
	public String imgurl;
	public String description;
	public ActionResponse response;
	public final Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to the application's list and makes it currentContext, so the
		// application's exit and back handling can finish it.
		MyApplication.instance.addActivity(this);
		setTitle(R.string.share_title);
		// The API object lives in MyApplication and is created only when it is still null, so
		// later shares reuse it; it is created with the app id string resource.
		if (MyApplication.wxApi == null) {
			MyApplication.wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
		}
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		// A missing image URL or description becomes an empty string, so readers get non-null
		// values; Title has no default and can be null.
		imgurl = getIntent().hasExtra("ImgUrl") ? getIntent().getStringExtra("ImgUrl") : "";
		description = getIntent().hasExtra("Description") ? getIntent().getStringExtra("Description") : "";
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon48), getString(R.string.share_weixin_friend), 1));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon48), getString(R.string.share_weixin_timeline), 2));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon48), getString(R.string.share_sina_weibo), 3));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.icon48), getString(R.string.share_qq_weibo), 4));
		GridView grid = new GridView(this);
		// Four columns for four targets puts every target in one row.
		grid.setNumColumns(4);
		grid.setAdapter(new ShareGridAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which need not be this screen; its OK listener
		// receives the activity.
		new AlertDialog.Builder(context).setTitle(R.string.share_title).setMessage(message)
				.setPositiveButton(R.string.str_ok, new ShareDialogClickListener(activity)).show();
	}
}
