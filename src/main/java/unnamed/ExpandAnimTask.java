/*
 * Animates the SKU panel open or shut by scrolling it in small steps from a background thread,
 * then flips the page's collapsed flag. The caller passes {distance, step}, where a positive step
 * expands and a negative one collapses. doInBackground works out the step count and publishes each
 * step; onProgressUpdate, on the UI thread, turns a step number into a scroll amount. The page's
 * animating flag stays true from onPreExecute to onPostExecute, and ExpandClickListener checks it
 * to ignore clicks in between.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ExpandAnimTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    ExpandAnimTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return runExpandAnimation((Integer[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Void v = (Void) obj;
        // Checked before the flag flips, so the panel is hidden only when it was expanded, that
        // is, at the end of a collapse.
        if (!WeShopDetailPageView.isPanelCollapsed(this.pageView)) {
            WeShopDetailPageView.getSkuPanel(this.pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isPanelCollapsed(this.pageView)));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(v);
    }

    // Values are {total distance, step, step number}; the last step is shortened to the remainder.
    @Override
    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] values = (Integer[]) objArr;
        // Distance 100, step 15, step number 7 gives total 105 and distance -5, so the last move
        // is 15 - 5 = 10. The seven moves then add up to exactly 100.
        int total = values[2].intValue() * Math.abs(values[1].intValue());
        int distance = values[0].intValue() - total;
        // A negative step keeps its sign through the same arithmetic. Distance 100, step -22, step
        // number 5 gives 100 - 110 = -10 and a final move of -(22 - 10) = -12, so the moves add up
        // to -100.
        if (values[1].intValue() < 0) {
            if (distance > 0) {
                distance = values[1].intValue();
            } else {
                distance = -(Math.abs(values[1].intValue()) - Math.abs(distance));
            }
        } else if (distance > 0) {
            distance = values[1].intValue();
        } else {
            distance = Math.abs(values[1].intValue()) - Math.abs(distance);
        }
        WeShopDetailPageView.scrollPanelBy(this.pageView, distance);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        // onPreExecute runs on the UI thread, so this changes the priority of the main thread, not
        // the worker.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    /**
     * Works only with exactly two values. With any other count nothing is published, but
     * onPostExecute still runs and flips the collapsed flag.
     */
    private Void runExpandAnimation(Integer... distance) {
        int end;
        int i;
        if (distance.length == 2) {
            // Ceiling division: 100 / 15 is 6 with remainder 10, so 7 steps are published.
            end = distance[0].intValue() / Math.abs(distance[1].intValue());
            if (distance[0].intValue() % Math.abs(distance[1].intValue()) != 0) {
                end++;
            }
            for (i = 0; i < end; i++) {
                publishProgress(new Integer[]{distance[0], distance[1], Integer.valueOf(i + 1)});
                try {
                    // An interrupt only cuts one pause short; the loop carries on.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // When expanding, overshoot by a tenth of the distance and come back.
            if (distance[1].intValue() > 0) {
                // With distance 100 and step 15, the bounce is 10 and the quarter step is 15 / 4 =
                // 3. That gives ceil(10 / 3) = 4 steps each way, the last of each being 1.
                int bounceDistance = (distance[0].intValue() * 10) / 100;
                int shortAngle = bounceDistance / Math.abs(distance[1].intValue() / 4);
                if (bounceDistance % Math.abs(distance[1].intValue() / 4) != 0) {
                    shortAngle++;
                }
                // Scrolls first by negative quarter steps with 20 ms pauses, then by positive ones
                // of the same size with 10 ms pauses, so the net movement of the bounce is zero.
                for (i = 0; i < shortAngle; i++) {
                    publishProgress(new Integer[]{Integer.valueOf(bounceDistance), Integer.valueOf(-distance[1].intValue() / 4), Integer.valueOf(i + 1)});
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                for (i = 0; i < shortAngle; i++) {
                    publishProgress(new Integer[]{Integer.valueOf(bounceDistance), Integer.valueOf(distance[1].intValue() / 4), Integer.valueOf(i + 1)});
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
