/*
 * Sends the share request for the tapped item. It builds an encoded GET URL from the activity's
 * action item title, title, image URL, description and the item's share type, then stores the
 * parsed ActionResponse on the activity. On success it opens BaseActivity with a type-3
 * ActionItem, the response and the share type, then finishes the share activity. On a failure
 * status or an exception it clears the sharing flag, dismisses the dialog, and posts a message
 * runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener listener;
    private int position;

    ShareTask(ShareItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    
    public final void run() {
        try {
            // The sharing flag makes later runs do nothing while a share is in progress; it is
            // cleared only on failure, because success finishes the activity.
            if (!listener.activity.sharing) {
				listener.activity.sharing = true;
				ShareActivity activity = listener.activity;
				Context context = listener.activity.getBaseContext();
				String itemName = listener.activity.actionItem.title;
				String title = listener.activity.title;
				int shareType = ((ShareItem) listener.activity.shareItems.get(position)).shareType;
				String imgUrl = listener.activity.imgurl;
				String description = listener.activity.description;
				// A null title, image URL or description makes URLEncoder.encode throw, which
				// leads to the error runnable below.
				String url = UrlHelper.getBaseUrl(context, "")
						+ "/content/share2aiidnew."
						+ UrlHelper.extension
						+ "?ActionItem="
						+ URLEncoder.encode(itemName)
						+ "&title="
						+ URLEncoder.encode(title)
						+ "&sharetype="
						+ shareType
						+ "&imgurl="
						+ URLEncoder.encode(imgUrl)
						+ "&description="
						+ URLEncoder.encode(description)
						+ UrlHelper.getCommonParams(context);
				String responseText = HttpClient.execute(context, url, 0,
						true, false);
				activity.response = new ActionResponse(responseText);
				if (activity.response.status.success) {
					Intent intent = new Intent(
							activity.getBaseContext(),
							BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", activity.response);
					intent.putExtra("ShareType", ((ShareItem) activity.shareItems
							.get(position)).shareType);
					activity.startActivity(intent);
					// The dialog is dismissed before finish so that it does not outlive the
					// activity.
					activity.progressDialog.dismiss();
					activity.finish();
					} else {
						activity.sharing = false;
						activity.progressDialog.dismiss();
						// Messages go through the activity's handler because this runs on the
						// thread started by ShareItemClickListener.
						activity.handler.post(new ShareSuccessRunnable(this));
					}
				}
		} catch (Exception e) {
            listener.activity.progressDialog.dismiss();
            listener.activity.sharing = false;
			listener.activity.handler.post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
        }
    }
}
