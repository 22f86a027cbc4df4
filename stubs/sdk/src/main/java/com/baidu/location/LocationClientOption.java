package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (GPS on, coordinate type, interval of fixes in
 * ms); the LocationClient stand-in always follows the device's GPS position.
 */
public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String type) {
	}

	public void setScanSpan(int span) {
	}
}
