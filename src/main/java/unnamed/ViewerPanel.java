package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.ImageViewerActivity;

/** The image viewer's panel (ImageListAdapter rows); hidden until toggled, a touch on the image hides it. */
public class ViewerPanel extends LinearLayout {
	public ViewerPanel(ImageViewerActivity activity, ArrayList items) {
		super(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new ImageListAdapter(activity, activity, items));
		addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setVisibility(View.GONE);
	}

	public void toggle() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void onUserTouch() {
		setVisibility(View.GONE);
	}
}
