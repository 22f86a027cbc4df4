/*
 * Click handler that hides the given BaseActivity's progressView by setting it to GONE, so it
 * takes no layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;

public final class HideOnClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	
	public HideOnClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View view) 
	{
		this.activity.progressView.setVisibility(View.GONE);
	}
}
