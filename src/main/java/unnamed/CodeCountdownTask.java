/*
 * Drives the verification-code button through a countdown. onPreExecute disables the button, and
 * countdown runs on the background thread, publishing one value per second. onProgressUpdate
 * writes each value into the button label, and onPostExecute re-enables the button and restores
 * its normal label. The starting number comes from the first execute argument.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopLoginView;

public final class CodeCountdownTask extends AsyncTask {

	private WeShopLoginView view;
		
	CodeCountdownTask(WeShopLoginView view) {
		super();
		this.view = view;
	}
		
    @Override
    protected final Object doInBackground(Object[] params) {
    	return this.countdown((Integer[]) params);
    }
    
	@Override
	protected final void onPostExecute(Object o) {
	     WeShopLoginView.getCodeButton(this.view).setEnabled(true);
         WeShopLoginView.getCodeButton(this.view).setText(R.string.ui_phonecode);		
	}	
	
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] args = (Integer[]) values;
		// Each "#" in the format string is replaced by the current count.
		WeShopLoginView.getCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.ui_phonecodeformat).replace("#", String.valueOf(args[0])));
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getCodeButton(this.view).setEnabled(false);		
	}
	
    // Publishes the remaining seconds once per second down to zero
    private Void countdown(Integer... values) {  	
    	// The loop includes zero, so a start of 60 publishes 61 values over about 61 seconds
    	// before onPostExecute runs.
    	for (int i = values[0]; i >= 0; i--) {
    		this.publishProgress(new Integer[] {i});
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt only cuts that second's wait short; the loop keeps counting down.
				e.printStackTrace();
			}
		}
		
		return null;
    }
}
