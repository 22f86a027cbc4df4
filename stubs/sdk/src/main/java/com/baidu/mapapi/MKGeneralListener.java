package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's general listener: the SDK reports its network and key
 * (permission) state through it.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
