package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's fix, made from the device's location: latitude,
 * longitude, accuracy radius (m) and direction (degrees).
 */
public class BDLocation {
	private final Location location;

	public BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDerect() {
		return location.getBearing();
	}
}
