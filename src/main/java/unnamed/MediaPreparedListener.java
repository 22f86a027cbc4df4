/*
 * Runs once the player is ready. It hides the loading view, shows the time text, sets the title,
 * starts playback and then schedules ProgressTimerTask after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3473680.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements
		MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		// The title is this fixed text, not anything read from the media.
		MediaPlayerActivity.getTitleText(activity).setText("film");

		mp.start();
		// refresh the playback position once per second
		MediaPlayerActivity
				.getScheduler(activity)
				.scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000,
						TimeUnit.MILLISECONDS);
	}
}
