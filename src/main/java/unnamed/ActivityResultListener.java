package unnamed;

import android.content.Intent;

/** A view's share of its screen's onActivityResult (BaseActivity.resultListener). */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
