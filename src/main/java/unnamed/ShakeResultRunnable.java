/*
 * ShakeLoader posts this to the shake view's handler after storing the item, so the item is shown
 * on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CShakeView;

/**
 * Shows the shaken item.
 */
final class ShakeResultRunnable implements Runnable {
	private final CShakeView shakeView;

	ShakeResultRunnable(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public final void run() {
		CShakeView.showItem(shakeView);
	}
}
