package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.MapCardActivity;
import cn.ralrotra.client3473680.R;

public final class MapCardHeaderLayout extends LinearLayout {
    public MapCardHeaderLayout(MapCardActivity mapcardactivity, Context context) {
        super(context);
        inflate(context, R.layout.widget_mapcardheader, this);
        MapCardActivity.setImageView(mapcardactivity, (ImageView)findViewById(R.id.image_mapclard));
        MapCardActivity.setContentTextView(mapcardactivity, (TextView)findViewById(R.id.bulterCont_mapclard));
        MapCardActivity.setUserNameView(mapcardactivity, (TextView)findViewById(R.id.bulterUserName_mapclard));
        MapCardActivity.setPhoneTextView(mapcardactivity, (TextView)findViewById(R.id.bulterPhone_mapclard));
        MapCardActivity.setSituationView(mapcardactivity, (TextView)findViewById(R.id.bulterSitu_mapclard));
        MapCardActivity.setCallLayout(mapcardactivity, (RelativeLayout)findViewById(R.id.bulter_call_mobile_rl));
        MapCardActivity.loadCard(mapcardactivity);
    }
}
