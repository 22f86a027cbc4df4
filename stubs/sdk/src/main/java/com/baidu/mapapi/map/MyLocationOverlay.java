package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's my-location layer: it keeps the shown location and whether the
 * compass is on.
 */
public class MyLocationOverlay {
	public LocationData data;
	public boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
