package unnamed;

import android.content.Intent;

/**
 * A view's part of its screen's onActivityResult.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
