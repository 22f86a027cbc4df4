package unnamed;

import android.app.Activity;

import com.pay.sdk.PayProvider;

/** Starts the bank-card pay plugin for an order; non-zero when the plugin is not there. */
public final class PaymentOrderChecker {
	private PaymentOrderChecker() {
	}

	public static int check(Activity activity, String spId, String sysProvider, String orderNo, String mode) {
		return PayProvider.startPay(activity, orderNo, mode);
	}
}
