package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3473680.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
    private ActionView view;
	
	public ActivityResultHandler(ActionView v)
	{
		this.view=v;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. If the form is not built yet, the result is stored, and
		// ActionLayoutBuilder replays it once the form is ready.
		if (resultCode == Activity.RESULT_OK) {
			if (!ActionView.isFormReady(view)) {
				ActionView.setPendingRequestCode(view, requestCode);
				ActionView.setPendingResultCode(view, resultCode);
				ActionView.setPendingData(view, data);
				ActionView.setHasPendingResult(view, Boolean.valueOf(true));
			} else {
				ActionView.setHasPendingResult(view, Boolean.valueOf(false));
				view.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}

}
