/*
 * Handles a tap on a share target: it either refuses the share with the noweixinapp message or
 * shows a loading dialog and runs a ShareTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.ShareActivity;

public final class ShareItemClickListener implements
        AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int index, long row) {
        // The share goes ahead unless the type is 1 or 2, wxApi is non-null, and isWXAppInstalled
        // returns false; a null wxApi lets types 1 and 2 through.
        if ((((ShareItem) activity.shareItems.get(index)).shareType != 1 &&
                ((ShareItem) activity.shareItems.get(index)).shareType != 2) || 
                (MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())) {
            activity.progressDialog = LoadingDialog.create(activity);
            activity.progressDialog.show();
            // The request runs off the calling thread; ShareTask dismisses the dialog once it
            // finishes or fails.
            new Thread(new ShareTask(this, index)).start();
        } else {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.noweixinapp));
        }
    }
}
