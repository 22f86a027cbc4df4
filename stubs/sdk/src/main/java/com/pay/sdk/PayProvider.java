package com.pay.sdk;

import android.app.Activity;

/**
 * Stand-in for the payment providers' SDKs (the wallet pay SDK and the bank-card pay plugin), a
 * billing service no registry serves. It takes no money: pay() answers "not paid" (status 6001,
 * cancelled) and startPay() answers -1 (pay plugin not installed), unless a test sets result or
 * pluginResult itself.
 */
public final class PayProvider {
	public static String result = "resultStatus={6001};memo={};result={}";
	public static int pluginResult = -1;

	private PayProvider() {
	}

	/** Pays the signed order info; answers the provider's result string. */
	public static String pay(Activity activity, String orderInfo) {
		return result;
	}

	/** Starts the bank-card pay plugin for an order number; 0 when it started. */
	public static int startPay(Activity activity, String orderNo, String mode) {
		return pluginResult;
	}
}
