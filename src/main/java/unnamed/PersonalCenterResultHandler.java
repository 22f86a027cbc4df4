/*
 * On a result with request code 60234, refetches the user info on a new thread, but only if the
 * view has flagged a reload. The result code and the intent are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 返回时按需重新获取个人信息
 */
public final class PersonalCenterResultHandler implements ActivityResultListener {
	final WeShopPersonalCenterView view;

	public PersonalCenterResultHandler(final WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	/**
	 * 启动PersonalCenterFetchTask，结果由PersonalCenterFetchUpdateTask在主线程处理
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		if(requestCode == 60234 && WeShopPersonalCenterView.needsUserInfoReload(this.view) == true) {
			// The flag is cleared before the thread starts, so a later result starts no second
			// fetch unless the flag is set again.
			WeShopPersonalCenterView.setNeedsUserInfoReload(this.view, false);
			new Thread(new PersonalCenterFetchTask(this)).start();
		}
	}
}
