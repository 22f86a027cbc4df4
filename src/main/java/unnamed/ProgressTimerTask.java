/*
 * Runs each second on the scheduler and only posts a ProgressUpdateTask to the activity's handler,
 * so the views are touched on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3473680.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener owner;

	ProgressTimerTask(MediaPreparedListener mediaPreparedListener) {
		owner = mediaPreparedListener;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdateTask(this));
	}
}
