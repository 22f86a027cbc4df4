/*
 * Opens OptionListActivity for a result from the user info view's activity, flagged as extended
 * and as opened from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.view.WeShopUserInfoView;

/**
 * 打开选项列表的点击监听
 *
 */
public final class UserInfoOptionClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	/**
	 * 构造函数
	 * @param userInfoView 用户信息视图
	 */
	public UserInfoOptionClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(userInfoView.getActivity(userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
    	// HideAccount is set to true for "1" and false for "0". Any other value leaves the extra
    	// unset.
    	if(userInfoView.getHideAccount(userInfoView).equals("1"))
    		intent.putExtra("HideAccount", true);
    	else if(userInfoView.getHideAccount(userInfoView).equals("0"))
    		intent.putExtra("HideAccount", false);
        // 60234 is the request code the activity receives back with the result.
        userInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
	}
}
