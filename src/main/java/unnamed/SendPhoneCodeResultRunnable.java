/*
 * Shows the failure message from a verification-code request through the login view's showMessage.
 * SendPhoneCodeRunnable posts it to the UI handler only on failure.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable {

	private SendPhoneCodeRunnable parent;
	private LoadResult result;

	SendPhoneCodeResultRunnable(SendPhoneCodeRunnable parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}
	
    @Override
    public final void run() {
    	WeShopLoginView.showMessage(this.parent.listener.loginView, WeShopLoginView.getActivity(this.parent.listener.loginView), this.result.message);
        
    }
}
