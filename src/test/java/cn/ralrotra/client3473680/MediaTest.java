/*
 * Plays the test server's WAV file through MediaPlayerActivity and checks the time text, seek bar,
 * pause, seek and close. The file is fetched first only to size it, because Robolectric's
 * MediaPlayer shadow plays registered media info rather than real audio. The main looper is idled
 * and advanced so the player's start and its timed UI updates run.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends TestServer.Case {
	@Test
	public void playerPlaysTheServedAudioAndUpdatesTimePausesSeeksAndCloses() throws Exception {
		String url = UrlHelper.serverUrl + "/media/song.wav";
		InputStream in = new URL(url).openStream();
		byte[] wav = in.readAllBytes();
		in.close();
		// The bytes must be a RIFF container for the 44-byte header used below to apply.
		assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
		// Robolectric's player does not decode: it is told the served file's length (8000 bytes a second).
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo((wav.length - 44) / 8, 0));
		final MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, TestServer.openMenuEntry("试听")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return MediaPlayerActivity.getTimeText(activity).getText().toString().equals("0:01 / 0:02");
			}
		});
		int progress = MediaPlayerActivity.getSeekBar(activity).getProgress();
		// One second into a two-second track the bar is about half way; the range allows for timer
		// slack.
		assertTrue(progress >= 50 && progress < 100);
		MediaPlayerActivity.getPlayButton(activity).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(activity).isPlaying());
		MediaPlayerActivity.getSeekBar(activity).setProgress(25);
		shadowOf(MediaPlayerActivity.getSeekBar(activity)).getOnSeekBarChangeListener().onProgressChanged(MediaPlayerActivity.getSeekBar(activity), 25, true);
		shadowOf(Looper.getMainLooper()).idle();
		// Progress 25 lands on 500 ms, a quarter of the 2000 ms track.
		assertEquals(500, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}
}
