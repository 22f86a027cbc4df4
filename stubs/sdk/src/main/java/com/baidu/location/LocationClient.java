package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK's client, over the device's LocationManager: once started
 * it hands each GPS fix to its listeners; requestLocation hands the last fix again.
 */
public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private final ArrayList listeners = new ArrayList();
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
	}

	public void stop() {
		started = false;
		manager.removeUpdates(this);
	}

	/** 0 when the last fix is handed to the listeners, 1 when not started, 6 when there is none. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last == null) {
			return 6;
		}
		onLocationChanged(last);
		return 0;
	}

	public void onLocationChanged(Location location) {
		for (int i = 0; i < listeners.size(); i++) {
			((BDLocationListener) listeners.get(i)).onReceiveLocation(new BDLocation(location));
		}
	}
}
