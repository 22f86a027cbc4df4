package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's marker overlay: it keeps the markers, and a tap on the map
 * (onTap(point, map), as the SDK delivers it) that hits a marker's point is delivered as
 * onTap(index).
 */
public class ItemizedOverlay {
	private final ArrayList items = new ArrayList();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List list) {
		items.addAll(list);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (((OverlayItem) items.get(i)).getPoint().equals(point)) {
				return onTap(i);
			}
		}
		return false;
	}
}
