/*
 * Runnable that hides the BaseActivity's progressView by setting it to GONE, for use wherever a
 * Runnable is expected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;

public final class HideProgressRunnable implements Runnable
{
	private BaseActivity activity;
	
	public HideProgressRunnable(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run() 
	{
		this.activity.progressView.setVisibility(View.GONE);
	}
}
