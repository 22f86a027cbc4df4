/*
 * Turns accelerometer readings into shake requests for a shake page. start registers for
 * accelerometer updates at UI rate and stop unregisters, so readings arrive only between those two
 * calls. Each reading's magnitude minus gravity is compared with a threshold, and lastShake limits
 * calls to CShakeView.shake.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client3473680.view.CShakeView;

/**
 * Watches the accelerometer while started; a strong shake (over 1.5 g beyond gravity) asks the
 * shake page for an item, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {
	/**
	 * In m/s²: 9.80665 × 1.5 ≈ 14.7 beyond gravity.
	 */
	private static final float THRESHOLD = SensorManager.GRAVITY_EARTH * 1.5f;
	private final SensorManager sensorManager;
	private final CShakeView shakeView;
	/**
	 * Milliseconds of the last accepted shake. It starts at 0, so the first strong reading always
	 * passes the time check.
	 */
	private long lastShake;

	public ShakeDetector(Context context, CShakeView shakeView) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.shakeView = shakeView;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Example: (0, 0, 9.81) gives a force near 0, a phone at rest. (20, 10, 9.8) gives a
		// magnitude of about 24.41 and a force of about 14.60, just under the threshold.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		// Strong readings within 1000 ms of the last accepted one are ignored, so the many samples
		// of one shake trigger it once.
		if (force > THRESHOLD && now - lastShake > 1000) {
			lastShake = now;
			CShakeView.shake(shakeView);
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
