package unnamed;

import android.app.Activity;
import android.widget.BaseAdapter;

/**
 * An adapter whose rows run actions: parent is the view (a Context) that owns the rows and activity
 * the screen they run in.
 */
public abstract class ActionHost extends BaseAdapter {
	public Object parent;
	public Activity activity;
}
