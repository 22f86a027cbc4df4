/*
 * Activity that fills its content area with a Google MapView and a locate button, and connects a
 * LocationClient while the screen is built. The button's MapLocateClickListener reads and changes
 * the map, the button and the myLocationOn flag through the static accessors, and
 * isLocationEnabled lets callers check the providers first.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.MapLocateClickListener;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * The Google map screen: the map and its locate button, which turns the my-location layer on
 * (moving the camera to the last fix) or off.
 */
public class CListGMapView extends BaseActivity {
	private GoogleMap map;
	private Button locateButton;
	private boolean myLocationOn;
	private LocationClient locationClient;

	protected void createContent(Intent intent) {
		// The title is set only when the starting intent carries an ActionItem; otherwise the
		// title bar keeps its text.
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (item != null) {
			titleText.setText(item.title);
		}
		MapView mapView = new MapView(this);
		contentLayout.addView(mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		map = mapView.getMap();
		locateButton = new Button(this);
		// Starts with the off picture, matching myLocationOn being false.
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		contentLayout.addView(locateButton);
		locationClient = new LocationClient(this);
		// connect returns at once; the client's last known location is only available after the
		// connection completes.
		locationClient.connect();
	}

	/** Whether GPS or the network position is on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when either provider is enabled, for example the network provider on while GPS is
		// off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static Button getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static boolean isMyLocationOn(CListGMapView view) {
		return view.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView view, boolean on) {
		view.myLocationOn = on;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
