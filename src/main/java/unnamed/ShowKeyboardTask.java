/*
 * Toggles the soft keyboard through the home view's host activity when run by a Timer;
 * toggleSoftInput shows the keyboard if hidden and hides it if shown.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShowKeyboardTask(WeShopShopHomeView weShopShopHomeView) {
		this.homeView = weShopShopHomeView;
	}

	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getHostActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
