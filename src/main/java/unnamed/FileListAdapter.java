/*
 * Backs the chooser's ListView with a list of path strings. Row 0 is always shown as "..", and
 * every other row shows only the last name part of its path.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3473680.FileListActivity;

/** Rows of the file chooser: ".." for the folder shown, then the names of its entries. */
public class FileListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.context = context;
		this.paths = paths;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused, otherwise a new one is made. Padding is set on every
		// call, so both cases look the same.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setPadding(16, 24, 16, 24);
		// The path stored at row 0 is never displayed. For example, "/sdcard/Music/a.mp3" shows as
		// "a.mp3".
		row.setText(position == 0 ? ".." : new File((String) paths.get(position)).getName());
		return row;
	}
}
