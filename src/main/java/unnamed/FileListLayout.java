/*
 * Fills the screen with one ListView, stores it in the activity's listView field, and asks
 * FileListActivity.showFiles to list the external storage folder. onItemClick reads the tapped
 * path from the activity's file list. Row 0 holds the folder being shown, so its parent is used
 * instead. A folder is listed in turn, while a file ends the activity with its Uri as the OK
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3473680.FileListActivity;

/**
 * The file chooser's list: the first row is the folder shown (a tap goes up), then its entries; a
 * folder opens, a file is returned to the form.
 */
public class FileListLayout extends LinearLayout implements AdapterView.OnItemClickListener {
	private FileListActivity activity;

	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		File root = Environment.getExternalStorageDirectory();
		FileListActivity.showFiles(activity, root.getPath(), root.listFiles());
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		File file = new File((String) FileListActivity.getFileList(activity).get(position));
		if (position == 0) {
			file = file.getParentFile();
			// At the root, getParentFile() returns null, so a tap on ".." does nothing.
			if (file == null) {
				return;
			}
		}
		if (file.isDirectory()) {
			FileListActivity.showFiles(activity, file.getPath(), file.listFiles());
		} else {
			activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			activity.finish();
		}
	}
}
