package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map controller: it sets the map's centre (the zoom is taken
 * and dropped); animateTo moves the centre at once and sends its message as the animation's end.
 */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public float setZoom(float zoom) {
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
	}

	public void enableClick(boolean enabled) {
	}

	public void animateTo(GeoPoint point, Message message) {
		mapView.center = point;
		if (message != null) {
			message.sendToTarget();
		}
	}
}
