/*
 * Plays the URL passed as the "url" extra with a MediaPlayer that is prepared asynchronously. The
 * views, player, handler and a single-thread scheduler are private, and static getters let the
 * listener classes reach them. Those listeners handle preparation, play/pause, seeking and
 * closing. onDestroy stops the scheduler and clears the handler before releasing the player.
 */
package cn.ralrotra.client3473680;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionLauncher;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseListener;
import unnamed.SeekBarListener;

/** Plays the media at the extra "url": play/pause, a seek bar and the time, updated every second. */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private ImageView playButton;
	private SeekBar seekBar;
	private final Handler handler = new Handler();
	/**
	 * Runs scheduled work on one background thread and is shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		playButton = (ImageView) findViewById(R.id.media_play);
		seekBar = (SeekBar) findViewById(R.id.media_seekbar);
		playButton.setOnClickListener(new PlayPauseListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		player = new MediaPlayer();
		// Set before prepareAsync, so the listener is in place when preparation ends.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			// Any failure in setting the source or starting preparation, such as a missing url,
			// shows an error, and the screen stays open.
			ActionLauncher.showError(this, getString(R.string.requestfailed), null);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Pending scheduled tasks and handler callbacks are removed before release, so none of
		// them runs against a released player.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
	}

	/** "m:ss" of a time in milliseconds. */
	public static String formatTime(int ms) {
		int s = ms / 1000;
		// Whole seconds are split into minutes and zero-padded seconds. For example, 125000 ms
		// gives 125 s, which is "2:05", and 59999 ms gives "0:59".
		return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}
}
