/*
 * Toggles playback based on whether the player is playing. When playing it pauses and shows the
 * play icon; otherwise it starts and shows the pause icon. Either way, the button shows the action
 * the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MediaPlayerActivity;
import cn.ralrotra.client3473680.R;

public final class PlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(
					R.drawable.video_play_selector);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(
					R.drawable.video_pause_selector);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
