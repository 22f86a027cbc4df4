package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3473680.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask {
    
    public ProgressAsyncTask(BaseActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object[] aobj) {
        Integer ainteger[] = (Integer[]) aobj;
        int i=0;
        int j = ainteger[0].intValue()/Math.abs(ainteger[1].intValue());
        if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
            j++;
        do {
            if (i >= j)
                break;
            publishProgress(new Integer[] { ainteger[0], ainteger[1], Integer.valueOf(i + 1) });
            i++;
        } while (true);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        Void void1 = (Void) obj;
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(void1);
    }

    protected final void onProgressUpdate(Object[] aobj) {
        Integer ainteger[] = (Integer[]) aobj;
        int i = ainteger[0].intValue() - ainteger[2].intValue() * Math.abs(ainteger[1].intValue());
        int j;
        if (ainteger[1].intValue() < 0)
            if (i > 0)
                j = ainteger[1].intValue();
            else
                j = -(Math.abs(ainteger[1].intValue()) - Math.abs(i));
        else if (i > 0)
            j = ainteger[1].intValue();
        else
            j = Math.abs(ainteger[1].intValue()) - Math.abs(i);
        BaseActivity.moveStep(activity, j);
    }

    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private BaseActivity activity;
}
