/*
 * Click handler that opens ImageViewDialogActivity from the ActionView's activity, passing the
 * form item's sourceId under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.ImageViewDialogActivity;
import cn.ralrotra.client3473680.view.ActionView;

public final class ImageViewClickListener2 implements View.OnClickListener {
    public ImageViewClickListener2(ActionView actionView1, FormItem formItem)
    {
        actionView = actionView1;
        action = formItem;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        // The sourceId is read at click time through the stored FormItem reference, so a value
        // changed after construction is the one sent.
        intent.putExtra("SourceID", action.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }

    private ActionView actionView;
    private FormItem action;
}
