/*
 * Dialog button handler owned by HtmlBackClickListener that sets RESULT_OK on the activity found
 * through that listener's loader chain, runs MyApplication's exit hook, and then kills the process
 * with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.MyApplication;

final class ConfirmExitListener implements android.content.DialogInterface.OnClickListener {

    private HtmlBackClickListener owner;
    
    ConfirmExitListener(HtmlBackClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.loader.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }

}
