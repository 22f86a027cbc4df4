/*
 * Shows a warning dialog for the shake view's activity saying the shake failed, with a single
 * button handled by ShakeCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable
{
	private CShakeView shakeView;
	
	public ShakeErrorDialogRunnable(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
		// A failure to build or show the dialog is printed, not thrown.
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))
			.setIcon(R.drawable.dialog_warning_icon)
			.setTitle(R.string.dialog_hint_title)
			.setMessage(R.string.shake_failed)
			.setNegativeButton(R.string.dialog_ok_button, new ShakeCancelListener(this))
			.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
