/*
 * Root layout of the album screen. It inflates the photo view and reads the picture URLs from the
 * launching intent's "piclist" string array extra. It then stores the URLs, the gallery, the title
 * view and an AlbumAdapter back into the activity through AlbumActivity's static accessors. The
 * gallery and the selection listener later read these shared values.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.AlbumActivity;
import unnamed.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout
{
	final AlbumActivity activity;
	
	public AlbumView(final AlbumActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.photoview, this);
		// The URLs must be stored before the title text and the adapter are built, because both
		// read them back through getImageUrls.
		AlbumActivity.setImageUrls(activity, activity.getIntent().getStringArrayExtra("piclist"));
		
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.album_gallery));
		AlbumActivity.setTitleView(activity, (TextView)findViewById(R.id.id_numbertext));
		
		// Shows "1/N" straight away, since the gallery starts on the first picture before any
		// selection event arrives.
		AlbumActivity.getTitleView(activity).setText("1/" + AlbumActivity.getImageUrls(activity).length);
        
        // The activity is passed as both the AlbumActivity and the Context of the adapter.
        AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getImageUrls(activity)));
        
        // A spacing of -1 makes neighbouring pictures overlap by one pixel rather than leaving a
        // gap.
        AlbumActivity.getGallery(activity).setSpacing(-1);
        
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
        
        // The listener receives this view as its owner and updates the "n/N" title as the user
        // moves between pictures.
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
        
        // The title bar is set up with no title text and no item list.
        this.activity.initTitleBar((String)null, (ArrayList)null);
	}
}
