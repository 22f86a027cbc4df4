package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's my-location layer: it draws nothing (the location shown and
 * the compass are taken and dropped).
 */
public class MyLocationOverlay {
	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
