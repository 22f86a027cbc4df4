package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3473680.MediaPlayerActivity;

/**
 * Seeks the media player when the user drags the seek bar, mapping the bar position to a fraction
 * of the track length.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    public SeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        if(fromUser) {
            // Example: progress 25 of a max of 100 on a 200000 ms track seeks to 50000 ms.
            MediaPlayerActivity.getPlayer(activity).seekTo((int)(((double)progress / (double)seekbar.getMax()) * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(progress);
        }
    }

    private MediaPlayerActivity activity;
}
