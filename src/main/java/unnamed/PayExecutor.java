package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.pay.sdk.PayProvider;

/** Runs the wallet payment of an order on a thread; its result string goes to handler as what. */
public final class PayExecutor implements Runnable {
	private String orderInfo;
	private Handler handler;
	private int what;
	private Activity activity;

	/** Starts the payment; true when it runs. */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		this.orderInfo = orderInfo;
		this.handler = handler;
		this.what = what;
		this.activity = activity;
		new Thread(this).start();
		return true;
	}

	public void run() {
		Message message = handler.obtainMessage(what, PayProvider.pay(activity, orderInfo));
		handler.sendMessage(message);
	}
}
