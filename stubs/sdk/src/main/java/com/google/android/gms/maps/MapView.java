package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google maps view: it draws no map and holds its GoogleMap.
 */
public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public final GoogleMap getMap() {
		return map;
	}
}
