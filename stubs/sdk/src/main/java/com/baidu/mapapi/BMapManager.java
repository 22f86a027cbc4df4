package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's engine manager: init keeps the key and the listener the SDK
 * reports its network and permission state to (this stand-in reaches no server, so it reports
 * nothing by itself).
 */
public class BMapManager {
	public MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
