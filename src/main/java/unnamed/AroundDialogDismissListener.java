/*
 * Dialog button listener that only dismisses the dialog; the view given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener
{
	public AroundDialogDismissListener(WeShopAroundView aroundView) 
	{
		
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) 
	{
		dialog.dismiss();
	}
}
