/*
 * Validates the phone number and, when it is valid, requests a verification code while starting a
 * 60-second countdown on the code button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;

	public PhoneCodeClickListener(WeShopLoginView view) {
		this.loginView = view;
	}

	@Override
	public final void onClick(View v) {
		// An empty field and a length other than 11 characters show different hints; only exactly
		// 11 characters proceed.
		if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.msg_phone_nonempty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.msg_phone_hint, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendPhoneCodeRunnable(this)).start();
			
			CodeCountdownTask countTask = new CodeCountdownTask(this.loginView);			
			// The countdown starts whether or not the request later fails; THREAD_POOL_EXECUTOR
			// lets it run beside other AsyncTasks instead of queuing behind them.
			countTask.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{ 60 });
		}
	}	
}
