package unnamed;

import android.content.Intent;

/** Gets the results of the screens a view started (BaseActivity.onActivityResult). */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
