package unnamed;

import java.util.List;

import android.content.Context;
import android.widget.SimpleAdapter;

/**
 * Rows built from maps: each key's text goes to the view id at the same index.
 */
public final class SimpleListAdapter extends SimpleAdapter {
	public SimpleListAdapter(Context context, List data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}
