/*
 * Shows the server's login failure message as a short toast. LoginRunnable posts it to the login
 * view's UI handler when the status is not successful.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
	
	private LoginRunnable parent;
	private LoginResult result;
	
	LoginFailureRunnable(LoginRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}
	
    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();        
    }
}
