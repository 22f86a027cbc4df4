/*
 * Runs on the login view's UI handler after a successful login, showing the server message in a
 * toast and then finishing the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {

	private LoginRunnable parent;
	private LoginResult result;
	
	LoginSuccessRunnable(LoginRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}
	
    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.parent.parent.loginView).finish();
    }
}
