/*
 * Clears the application's init flag when run, by passing false to MyApplication.setInitFlag.
 */
package unnamed;

import cn.ralrotra.client3473680.MyApplication;

public final class ClearInitFlagTask implements Runnable {
	private MyApplication application;

	public ClearInitFlagTask(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setInitFlag(application, false);
	}
}
