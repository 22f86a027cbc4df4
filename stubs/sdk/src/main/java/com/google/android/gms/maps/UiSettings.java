package com.google.android.gms.maps;

/**
 * Stand-in for the Google map's UI settings: whether the compass shows.
 */
public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
