package unnamed;

import android.app.Activity;

/** The screen an action's answer is shown on (ShowResultRunnable). */
public class ActivityHolder {
	public final Activity activity;

	public ActivityHolder(Activity activity) {
		this.activity = activity;
	}

	/** Shows the answer on the screen's thread. */
	public void showResult(ResultWrapper result) {
		activity.runOnUiThread(new ShowResultRunnable(this, result));
	}
}
