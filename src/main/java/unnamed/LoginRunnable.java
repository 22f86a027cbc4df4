/*
 * Performs phone-and-code login. It reads both inputs and calls the login endpoint. On success it
 * stores the returned login string, then posts a success runnable; otherwise it posts a failure
 * runnable with the result.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final PhoneLoginClickListener parent;	

        
    LoginRunnable(PhoneLoginClickListener parent) {
		this.parent = parent;
	}


	@Override
	public final void run() 
	{
		try
		{
			BaseActivity context = WeShopLoginView.getActivity(this.parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.parent.loginView).getText().toString();
			
			// Both inputs are URL-encoded, and the common parameters are appended after them.
			String url = UrlHelper.getBaseUrl(context, "") + "/weshop/login/WsUserLoginByPhone." + UrlHelper.extension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code);
			
			url += UrlHelper.getCommonParams(context);
			
			
			LoginResult loginResult = new LoginResult(HttpClient.request(context, url, 0, true, false));
			if (loginResult.status.success)
			{
	            // signed in as a password login signs in: the login string, held and saved, before
	            // success is posted
	            UrlHelper.loginStr = loginResult.user.getString("LoginStr");
	            // The login string and user name go into the "login" preferences; commit() returns
	            // only after the write, so they are stored before LoginSuccessRunnable finishes
	            // the activity.
	            context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", UrlHelper.loginStr).putString("username", loginResult.user.getString("UserName")).commit();
	            
	            WeShopLoginView.getUiHandler(this.parent.loginView).post(new LoginSuccessRunnable(this, loginResult));
			}
			else
			{
				WeShopLoginView.getUiHandler(this.parent.loginView).post(new LoginFailureRunnable(this, loginResult));
			}
		}
		catch(Exception e)
		{
			// An exception posts nothing, so the user sees no message.
			e.printStackTrace();
		}        
	}
	
}
