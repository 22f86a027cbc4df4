/*
 * Refreshes the time text and the seek bar from the player's position, but only while playing, so
 * a paused player keeps the last values shown.
 */
package unnamed;

import cn.ralrotra.client3473680.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
	private ProgressTimerTask timerTask;

	ProgressUpdateTask(ProgressTimerTask task) {
		timerTask = task;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getPlayer(timerTask.owner.activity).isPlaying()) {
			float position = (float) MediaPlayerActivity.getPlayer(
					timerTask.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(timerTask.owner.activity)
					.getDuration();
			MediaPlayerActivity.getTimeText(timerTask.owner.activity).setText(
					MediaPlayerActivity.formatTime((int) position) + " / "
							+ MediaPlayerActivity.formatTime(duration));

			// The position is scaled to the seek bar's maximum: at 30000 of 120000 ms with a
			// maximum of 100, the progress becomes 25.
			MediaPlayerActivity.getSeekBar(timerTask.owner.activity).setProgress(
					(int) ((position / (float) duration) * MediaPlayerActivity
							.getSeekBar(timerTask.owner.activity).getMax()));
		}
	}
}
