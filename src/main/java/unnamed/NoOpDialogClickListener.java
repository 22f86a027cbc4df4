/*
 * A dialog button listener whose click does nothing; the constructor ignores the view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopLoginView;

public final class NoOpDialogClickListener implements
		DialogInterface.OnClickListener {	
	
    public NoOpDialogClickListener(WeShopLoginView view) {
		
	}  

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
