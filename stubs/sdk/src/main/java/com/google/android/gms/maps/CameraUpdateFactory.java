package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google maps camera moves.
 */
public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	/**
	 * Works before the map is ready, unlike the library, whose factory throws until maps are
	 * initialized.
	 */
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(new CameraPosition(target, zoom));
	}
}
