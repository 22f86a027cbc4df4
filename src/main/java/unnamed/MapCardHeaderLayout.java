/*
 * Map card header view: it inflates widget_mapcardheader, hands the image, the text views and the
 * call row to the activity through its static setters, and then asks the activity to load the
 * card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.MapCardActivity;
import cn.ralrotra.client3473680.R;

public final class MapCardHeaderLayout extends LinearLayout {
    public MapCardHeaderLayout(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.widget_mapcardheader, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.image_mapclard));
        MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.bulterCont_mapclard));
        MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.bulterUserName_mapclard));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.bulterPhone_mapclard));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.bulterSitu_mapclard));
        MapCardActivity.setCallLayout(activity, (RelativeLayout)findViewById(R.id.bulter_call_mobile_rl));
        // Called last so every view is registered first; MapCardUpdater later fills these same
        // views through the matching getters.
        MapCardActivity.loadCard(activity);
    }
}
