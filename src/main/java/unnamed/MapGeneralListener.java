/*
 * Receives the map SDK's network and permission callbacks and logs each error code. A network
 * error always shows a connection-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is "
				+ iError);
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance
						.getString(R.string.error_content_connection),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.log("MyGeneralListener",
				"onGetPermissionState error is " + iError);
		// A permission result of 0 shows the same toast and marks the application's map key
		// invalid; any other result is only logged.
		if (iError == 0) {
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance
							.getString(R.string.error_content_connection),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
