/*
 * Baidu map screen for a server list. Its run method works in two passes: the first, on the thread
 * bind starts, loads the page and posts this same object to the handler; the second shows an
 * error, or gives the result to the activity and, when it has items, runs MapInitRunnable. Helpers
 * reach the state through static accessors. Because mapView and popupView are static, each bind
 * replaces them for every instance.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ListPageResult;
import unnamed.LocateToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapGeneralListener;
import unnamed.MapInitRunnable;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

/**
 * A server list on a Baidu map (SourceID the list, ActionParam its parameters): page 1 is loaded,
 * then MapInitRunnable puts a marker on each item with coordinates. The locate button follows the
 * device's location; the screen's resume, pause, save, restore and destroy go to the map. The map
 * view and its popup are the shown map's (static: their accessors take no view).
 */
public class CListMapView extends RelativeLayout implements Runnable {
	/**
	 * Shared by all instances: each bind replaces it, and getMapController reads it whatever view
	 * is passed.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ActionItem item;
	private final Handler handler = new Handler();
	private BMapManager mapManager;
	private ListPageResult loadResult;
	private Exception loadError;
	private MapMarkerOverlay overlay;
	private final ArrayList overlayItems = new ArrayList();
	/**
	 * -1 until setSelected stores a marker index.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	/**
	 * One object is kept for the view's whole life; callers fill it through getLocationData.
	 */
	private final LocationData locationData = new LocationData();
	private Button locateButton;

	public CListMapView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		mapManager = new BMapManager(activity.getApplicationContext());
		// The manager is created and initialised with the key before the MapView is built.
		mapManager.init(activity.getString(R.string.map_key), new MapGeneralListener());
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity.getApplicationContext());
		// The listener is registered here, but the request options are set separately by
		// setupLocation.
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = new Button(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new LocateToggleListener(this));
		LayoutParams corner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the bottom rule is added, so the button sits at the bottom-left corner of the
		// layout.
		corner.addRule(ALIGN_PARENT_BOTTOM);
		addView(locateButton, corner);
		// These replace any handlers the activity held, so only the most recently bound map gets
		// the activity's lifecycle calls.
		activity.contentCallback = new MapResumeListener(this);
		activity.mapPauser = new MapViewPauser(this);
		activity.bundleWriter = new MapSaveStateListener(this);
		activity.mapRestorer = new MapViewStateRestorer(this);
		activity.destroyCallback = new MapDestroyListener(this);
		// All listeners are in place before the load starts, so the screen can pause or close
		// while the load runs.
		new Thread(this).start();
	}

	/** Loads page 1 off the UI thread, then (posted) shows it on the map. */
	public void run() {
		// Both fields being null marks the first pass on the load thread; afterwards one of them
		// is set, so the posted pass takes the branches below.
		if (loadResult == null && loadError == null) {
			try {
				loadResult = ApiClient.loadList(activity, item.sourceId, "", 1, 0, item.actionParam);
			} catch (Exception e) {
				// The exception is kept instead of thrown, so the second pass can show its
				// message.
				loadError = e;
			}
			// Posting the same Runnable moves the second pass onto the handler's thread.
			handler.post(this);
			return;
		}
		if (loadError != null) {
			ActionLauncher.showError(activity, loadError.getMessage(), null);
		} else if (!loadResult.status.success) {
			ActionLauncher.showError(activity, loadResult.status.message, loadResult.status);
		} else {
			activity.onLoaded(loadResult);
			// An empty page still reaches onLoaded but places no markers.
			if (loadResult.items.size() > 0) {
				new MapInitRunnable(this).run();
			}
		}
	}

	/** The location options: GPS, Baidu coordinates, a fix every 5 s. */
	public static void setupLocation(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// 5000 ms between location updates.
		option.setScanSpan(5000);
		view.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static ListPageResult getLoadResult(CListMapView view) {
		return view.loadResult;
	}

	public static MapController getMapController(CListMapView view) {
		// Ignores its argument and uses the static map view.
		return mapView.getController();
	}

	public static MapMarkerOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapMarkerOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelected(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}
