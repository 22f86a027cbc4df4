/*
 * Moves the personal center view in small timed steps: doInBackground publishes one progress
 * update per step every 10 ms, and onProgressUpdate shifts the view on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class ProgressLoopTask extends AsyncTask {
	private WeShopPersonalCenterView centerView;

	ProgressLoopTask(WeShopPersonalCenterView weShopPersonalCenterView) {
		this.centerView = weShopPersonalCenterView;
	}

	protected final Object doInBackground(Object[] objArr) {
		return runProgress((Integer[]) objArr);
	}

	// values: total distance, step size (signed), step number; the last step is clipped to what is left
	protected final void onProgressUpdate(Object[] objArr) {
		int step;
		Integer[] values = (Integer[]) objArr;
		// For a total of 100 and a step of -30 there are four updates: the first three move -30,
		// and the fourth sees moved 120 and remaining -20 and moves -(30 - 20) = -10, a total of
		// -100.
		int moved = Math.abs(values[1].intValue()) * values[2].intValue();
		int remaining = values[0].intValue() - moved;
		if (values[1].intValue() < 0) {
			if (remaining > 0) {
				step = values[1].intValue();
			} else {
				step = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
			}
		} else if (remaining > 0) {
			step = values[1].intValue();
		} else {
			step = Math.abs(values[1].intValue()) - Math.abs(remaining);
		}
		WeShopPersonalCenterView.moveBy(this.centerView, step);
	}

	protected final void onPreExecute() {
		// onPreExecute runs on the thread that calls execute, so this raises that thread's
		// priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void runProgress(Integer... values) {
		// The step count is the total divided by the step size, rounded up; the step size must not
		// be zero.
		int steps = values[0].intValue() / Math.abs(values[1].intValue());
		if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
			steps++;
		}
		for (int i = 0; i < steps; i++) {
			publishProgress(new Integer[]{values[0], values[1], Integer.valueOf(i + 1)});
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
