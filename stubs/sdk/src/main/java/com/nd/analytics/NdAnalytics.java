package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside statistics SDK (R.string.StatsMode "1"), which no registry serves: it
 * only logs the session start and stop it is told of.
 */
public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
		Log.i("NdAnalytics", "session start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.i("NdAnalytics", "session stop " + context.getClass().getSimpleName());
	}
}
