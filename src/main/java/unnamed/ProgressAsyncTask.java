/*
 * Animates a movement in fixed steps. The background method only counts the steps and publishes
 * each step number. On the UI thread, onProgressUpdate turns that number into a distance for
 * BaseActivity.moveStep. The activity's animating flag is set before the first step and cleared
 * after the last one.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3473680.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask {
    
    public ProgressAsyncTask(BaseActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] params) {
        Integer values[] = (Integer[]) params;
        int i=0;
        // params hold the total distance and a signed, nonzero step size, and the step count
        // rounds up: a total of 100 with a step of -30 gives 3 + 1 = 4 steps.
        int steps = values[0].intValue()/Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
            steps++;
        do {
            if (i >= steps)
                break;
            publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(i + 1) });
            i++;
        } while (true);
        return null;
    }

    protected final void onPostExecute(Object result) {
        Void noResult = (Void) result;
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(noResult);
    }

    protected final void onProgressUpdate(Object[] progress) {
        Integer values[] = (Integer[]) progress;
        // Full steps move the whole step size, and the last step moves only what is left. For 100
        // and -30, step 4 has remaining -20 and moves -10, so the moves add up to -100.
        int remaining = values[0].intValue() - values[2].intValue() * Math.abs(values[1].intValue());
        int step;
        if (values[1].intValue() < 0)
            if (remaining > 0)
                step = values[1].intValue();
            else
                step = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
        else if (remaining > 0)
            step = values[1].intValue();
        else
            step = Math.abs(values[1].intValue()) - Math.abs(remaining);
        BaseActivity.moveStep(activity, step);
    }

    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private BaseActivity activity;
}
