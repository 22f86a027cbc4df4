package unnamed;

import android.content.Intent;

/**
 * Told of the results the screen gets back (BaseActivity.activityResultListener).
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
