package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.view.CShakeView;

/**
 * Shows a fixed error dialog with only a cancel button. If it cannot be shown, the exception is
 * only printed.
 */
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
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(2131165407)
			.setNegativeButton(2131165225, new ShakeCancelListener(this))
			.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
