/*
 * Lets the user pick pictures from a folder, keeping two structures in step: imageItems, the
 * picked list that new picks are inserted into just before its last entry, and photoSelection,
 * whose paths and checkedStates hold one entry per image file in the folder grid. bind must run
 * before any click, since it sets the activity, fills both structures and creates the photo
 * adapter. Every change ends in showCount, which refreshes the counter and both grids. Camera
 * results arrive through onActivityResult because bind makes this view the activity's result
 * listener, and cameraFilePath is set from outside through its static setter.
 */
package cn.ralrotra.client3473680.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumItem;
import unnamed.AlbumViewHolder;
import unnamed.PhotoSelection;

/**
 * The picture album (action 200007): the pictures of one folder ("CoverInfo") to pick, up to 9,
 * or a camera shot (request 50001); the picked ones in a strip where a tap removes one. Done, the
 * screen closes with 50000 and the picked pictures plus the add tile as "SelectedPics".
 */
public class WeShopAlbumView extends RelativeLayout implements AdapterView.OnItemClickListener, View.OnClickListener, ActivityResultListener {
	private BaseActivity activity;
	private ArrayList<AlbumItem> imageItems;
	/**
	 * paths and checkedStates are indexed by folder-grid position and must stay the same length.
	 */
	private PhotoSelection photoSelection = new PhotoSelection();
	private BaseAdapter photoAdapter;
	private AlbumGridAdapter gridAdapter = new AlbumGridAdapter(this);
	private TextView countTextView;
	private View warningView;
	/**
	 * Moves from -10 to +10 pixels sideways; the constructor sets 100 ms and 3 repeats, so a
	 * refused pick shows as a short shake.
	 */
	private Animation warningAnimation = new TranslateAnimation(-10, 10, 0, 0);
	private String cameraFilePath;
	private int imageCount;

	public WeShopAlbumView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_album, this);
		countTextView = (TextView) findViewById(R.id.album_count);
		warningView = findViewById(R.id.album_warning);
		warningAnimation.setDuration(100);
		warningAnimation.setRepeatCount(3);
	}

	public void bind(BaseActivity activity, String folder, ArrayList selected) {
		this.activity = activity;
		activity.resultListener = this;
		imageItems = new ArrayList<AlbumItem>();
		// An earlier selection is reused as given; otherwise the list holds only AlbumItem(3, 0,
		// null), so a size of 1 means nothing is picked yet.
		if (selected != null && selected.size() > 0) {
			imageItems.addAll(selected);
		} else {
			imageItems.add(new AlbumItem(3, 0, null));
		}
		// listFiles returns null when the path is not a readable directory; the loop guard then
		// leaves the folder grid empty.
		File[] files = new File(folder).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Lower-cased so that names such as PHOTO.JPG also match.
			String name = files[i].getName().toLowerCase();
			if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				photoSelection.paths.add(files[i].getAbsolutePath());
				// A file starts checked when its absolute path is already in the earlier
				// selection.
				photoSelection.checkedStates.add(Boolean.valueOf(indexOf(files[i].getAbsolutePath()) >= 0));
			}
		}
		photoAdapter = new AlbumPhotoAdapter();
		GridView photos = (GridView) findViewById(R.id.album_photos);
		photos.setAdapter(photoAdapter);
		photos.setOnItemClickListener(this);
		((GridView) findViewById(R.id.album_picked)).setAdapter(gridAdapter);
		// Created only for what its constructor does with the camera view; the reference is not
		// kept.
		new AlbumViewHolder(this, findViewById(R.id.album_camera));
		findViewById(R.id.album_done).setOnClickListener(this);
		// showCount calls photoAdapter.notifyDataSetChanged, so it can only run after the adapter
		// is created above.
		showCount();
	}

	/**
	 * Linear search by path that returns the first matching index, or -1; path comes from a file
	 * and is non-null, so the add tile's null path never matches.
	 */
	private int indexOf(String path) {
		for (int i = 0; i < imageItems.size(); i++) {
			if (path.equals(imageItems.get(i).path)) {
				return i;
			}
		}
		return -1;
	}

	private void showCount() {
		// The count comes from the picked-strip adapter, not from imageItems.size().
		imageCount = gridAdapter.getCount();
		countTextView.setText(imageCount + "/9");
		gridAdapter.notifyDataSetChanged();
		photoAdapter.notifyDataSetChanged();
	}

	/** A folder picture is picked, or unpicked when it already is; the tenth is refused. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes photoSelection because this listener is set only on the folder grid.
		String path = (String) photoSelection.paths.get(position);
		int index = indexOf(path);
		if (index >= 0) {
			imageItems.remove(index);
			photoSelection.checkedStates.set(position, Boolean.FALSE);
		} else if (imageItems.size() < 10) {
			// Inserting at size - 1 keeps the last entry at the end; the second argument is the
			// 1-based grid position, so tapping the third picture with nothing picked adds
			// AlbumItem(1, 3, path) at index 0.
			imageItems.add(imageItems.size() - 1, new AlbumItem(1, position + 1, path));
			photoSelection.checkedStates.set(position, Boolean.TRUE);
		} else {
			warningView.startAnimation(warningAnimation);
		}
		showCount();
	}

	/** Done: the picked pictures go back to the evaluation. */
	public void onClick(View v) {
		// The whole imageItems list is returned, last entry included, under result code 50000.
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", imageItems));
		activity.finish();
	}

	/** The camera's shot is picked. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK && imageItems.size() < 10) {
			// The second argument is the negated size before insertion, so camera shots get values
			// of zero or below, apart from the 1-based folder positions; with one entry and two
			// picks it is -3. checkedStates is untouched because the shot is not in the folder
			// grid.
			imageItems.add(imageItems.size() - 1, new AlbumItem(1, -imageItems.size(), cameraFilePath));
			showCount();
		}
	}

	/** The folder's pictures, the picked ones dimmed. */
	final class AlbumPhotoAdapter extends BaseAdapter {
		public int getCount() {
			return photoSelection.paths.size();
		}

		public Object getItem(int position) {
			return photoSelection.paths.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when there is no recycled convertView to reuse.
				convertView = LayoutInflater.from(activity).inflate(R.layout.activity_albumgridview_item, null);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.albumviewImageView);
			activity.imageLoader.displayImage(activity, (String) photoSelection.paths.get(position), image, 0, 0, null, 5);
			// Picked pictures are drawn at 0.4 alpha; the rest are drawn fully opaque.
			image.setAlpha(photoSelection.checkedStates.get(position).booleanValue() ? 0.4f : 1f);
			return convertView;
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList<AlbumItem> getImageItems(WeShopAlbumView v) {
		return v.imageItems;
	}

	public static PhotoSelection getPhotoSelection(WeShopAlbumView v) {
		return v.photoSelection;
	}

	public static BaseAdapter getPhotoAdapter(WeShopAlbumView v) {
		return v.photoAdapter;
	}

	public static AlbumGridAdapter getGridAdapter(WeShopAlbumView v) {
		return v.gridAdapter;
	}

	public static void setImageCount(WeShopAlbumView v, int count) {
		v.imageCount = count;
	}

	public static TextView getCountTextView(WeShopAlbumView v) {
		return v.countTextView;
	}

	public static View getWarningView(WeShopAlbumView v) {
		return v.warningView;
	}

	public static Animation getWarningAnimation(WeShopAlbumView v) {
		return v.warningAnimation;
	}

	public static String getCameraFilePath(WeShopAlbumView v) {
		return v.cameraFilePath;
	}

	public static void setCameraFilePath(WeShopAlbumView v, String path) {
		v.cameraFilePath = path;
	}
}
