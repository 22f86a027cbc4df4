package com.google.android.gms.maps;

/**
 * Stand-in for the Google map's UI settings: there is no compass to show.
 */
public final class UiSettings {
	public void setCompassEnabled(boolean enabled) {
	}
}
