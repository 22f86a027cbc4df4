/*
 * Opens the phone dialer prefilled with the shop's number when tapped, using the detail record
 * captured at construction; it does nothing when the number is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

public final class DialClickListener implements OnClickListener
{
    public DialClickListener(WeShopAroundDetailView detailView, DetailInfo info)
    {
        this.detailView = detailView;
        this.info = info;
    }
    
    private WeShopAroundDetailView detailView = null;
    private DetailInfo info = null;

    @Override
    public final void onClick(View v)
    {
        if(!info.phone.equals(""))
        {
            // ACTION_DIAL only fills in the number and leaves the user to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
        }
    }
}
