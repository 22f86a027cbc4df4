/*
 * Click listener that closes the media player screen by calling finish on its activity, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MediaPlayerActivity;

public final class CloseClickListener implements android.view.View.OnClickListener {
    
    public CloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View view) {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
