package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShowKeyboardTask(WeShopShopHomeView weShopShopHomeView) {
		this.homeView = weShopShopHomeView;
	}

	/**
	 * Runs on the Timer thread and flips the soft keyboard for the host activity: shown if hidden,
	 * hidden if shown.
	 */
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getHostActivity(this.homeView).getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}
