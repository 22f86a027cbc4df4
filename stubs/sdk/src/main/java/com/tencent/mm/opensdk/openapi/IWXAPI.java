// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android), which the app's
// share screen uses only to ask whether WeChat is installed.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}
