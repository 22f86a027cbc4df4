package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The photo field of a form: the taken picture and the button that clears it. */
public class PhotoHolder {
	public ImageView image;
	public View clearButton;
}
