/*
 * Moves the user info view's indicator across a total distance in fixed steps. The background loop
 * publishes one progress update per step, 10 ms apart, and each update shifts the indicator by the
 * step, clipped so the last shift lands exactly on the total.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3473680.view.WeShopUserInfoView;

/**
 * 信息栏动画的启动器
 */
public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView userInfoView;

	ProgressAnimationTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		return runProgressLoop(params);
	}

	@Override
	protected final void onPreExecute() {
		// 提高当前线程的优先级
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// 计算新的闪动条位置
		final int newPos = values[0] - (Math.abs(values[1]) * values[2]);
		final int step = (values[1] < 0) ? ((newPos > 0) ? values[1] : -(Math.abs(values[1]) - Math
				.abs(newPos))) : ((newPos > 0) ? values[1] : Math
				.abs(values[1]) - Math.abs(newPos));
		// 更新闪动条位置
		userInfoView.offsetIndicator(userInfoView, step);
	}

	/**
	 * 运行动画循环
	 * @param values 总距离、每次移动的步长
	 * @return Void
	 */
	private Void runProgressLoop(Integer... values) {
		// 每次跳动的间隔时间
		final int sleepSpan = 10;
		// 跳动的次数
		int count = values[0] / Math.abs(values[1]);
		// params[1] must be nonzero. The count rounds up, so 25 over 10 gives 3 updates.
		if (values[0] % Math.abs(values[1]) != 0) {
			count++;
		}
		for (int i = 0; i < count; i++) {
			this.publishProgress(values[0], values[1], i + 1);
			try {
				Thread.sleep(sleepSpan);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return null;
	}
}
