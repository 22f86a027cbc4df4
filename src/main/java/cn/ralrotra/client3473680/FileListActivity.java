/*
 * Shows a file list inside BaseActivity's content area. FileListLayout builds the screen, and
 * showFiles then fills listView with a directory and its entries through a FileListAdapter.
 * getFileList exposes the list backing that adapter.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity extends BaseActivity {
	/**
	 * showFiles sets its adapter, so it must be assigned before that call.
	 */
	public ListView listView;
	private ArrayList fileList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();		
		contentLayout.addView(new FileListLayout(this, this));		
		
	}
	
	/**
	 * Row 0 is root itself, then one row per file path: root "/sdcard" with two files gives three
	 * rows. Any exception, such as a null array or an unset listView, is shown as a toast instead.
	 */
	public static void showFiles(FileListActivity activity, String root, File[] files) {
		try{
			activity.titleText.setText(root);
			activity.fileList = new ArrayList();
			activity.fileList.add(root);
	    	for(File f : files) {
	    		activity.fileList.add(f.getPath());
	    	}
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.fileList));
		}catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	public static ArrayList getFileList(FileListActivity activity)
	{		
		return activity.fileList;				
	}
	
}
