package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map view: it draws no map, but keeps its centre,
 * overlays and the views placed on it, and its life-cycle state (resumed, destroyed; the centre
 * saved and restored).
 */
public class MapView extends FrameLayout {
	GeoPoint center;
	private final MapController controller = new MapController(this);
	private final ArrayList overlays = new ArrayList();
	public boolean resumed;
	public boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public List getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void destroy() {
		destroyed = true;
	}

	public void onSaveInstanceState(Bundle state) {
		if (center != null) {
			state.putIntArray("mapcenter", new int[] { center.getLatitudeE6(), center.getLongitudeE6() });
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("mapcenter");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
		}
	}

	/** A view placed at a map point (null: none), aligned by alignment. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.align = alignment;
		}
	}
}
