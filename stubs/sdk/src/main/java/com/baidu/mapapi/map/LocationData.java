package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's location data shown by MyLocationOverlay.
 */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
