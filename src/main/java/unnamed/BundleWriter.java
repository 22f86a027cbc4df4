package unnamed;

import android.os.Bundle;

/**
 * A view's part of its screen's onSaveInstanceState.
 */
public interface BundleWriter {
	void saveState(Bundle bundle);
}
