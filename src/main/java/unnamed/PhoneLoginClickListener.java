/*
 * On a click, closes the soft keyboard attached to the code input's window, then runs the login on
 * a new thread using this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {

	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.loginView = view;
	}	
		

	@Override
	public final void onClick(View v) {
        WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        // The login runs off the UI thread, and the click returns at once.
        new Thread(new LoginRunnable(this)).start();
     }
}
