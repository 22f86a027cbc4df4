/*
 * Uploads one album entry of the evaluation page as a JPEG and records the picture group the
 * server returns. The constructor marks the entry as in progress. doInBackground then posts the
 * image with HttpClient.upload on a background thread. onPostExecute, on the UI thread, adds the
 * parsed PicGroup to the uploaded list and marks the entry complete. On failure,
 * UploadResetRunnable reads owner and position to restore the entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {
	int position;
	private PicGroup result;
    final WeShopEvaluationView owner;

	public PhotoUploadTask(WeShopEvaluationView view, int position) {
		super();
		this.owner = view;
		this.position = position;
		// Hides the delete button and starts progress at 0, so the adapter draws a full mask and
		// 0% until the upload advances.
		WeShopEvaluationView.getPicAdapter(view).getEntry(position).showDelete = 0;
		WeShopEvaluationView.getPicAdapter(view).getEntry(position).progress = 0;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}
	
    protected final Object doInBackground(Object[] params) {
        return uploadPhoto();
    }
    
    protected final void onPostExecute(Object result) {
		PicGroup pics = (PicGroup) result;
		if (pics == null) return; // a failed upload stays reset (UploadResetRunnable)
		WeShopEvaluationView.getUploadedPics(owner).add(pics);
		// Progress 100 makes the adapter hide the percent label and the mask.
		WeShopEvaluationView.getPicAdapter(owner).getEntry(position).progress = 100;
		WeShopEvaluationView.getPicAdapter(owner).notifyDataSetChanged();
    }
    
    private PicGroup uploadPhoto() {
		try {
			// file
			byte[] fileData = null;
			// Only type 1 entries have a local image file to decode and compress; for other types
			// the upload carries null data.
			if (WeShopEvaluationView.getPicAdapter(owner).getEntry(position).type == 1) {
				Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(owner, WeShopEvaluationView.getPicAdapter(owner).getEntry(position).id));
				fileData = BitmapUtils.compress(bitmap, false);
			}
			UploadFile file = new UploadFile("Camera.jpg", fileData, WeShopEvaluationView.getPicAdapter(owner).getEntry(position).id + "", "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(owner);
			String url = UrlHelper.getBaseUrl(activity, "/api/PicUpload.") + UrlHelper.extension;
			// upload and parse
			result = new PicGroup(HttpClient.upload(activity, url, "itemId=" + 0 + "&picType=2" + UrlHelper.getCommonParams(activity), new UploadFile[] { file }, WeShopEvaluationView.getHandler(owner), WeShopEvaluationView.getPicAdapter(owner), WeShopEvaluationView.getPicAdapter(owner).getEntry(position)));
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopEvaluationView.getHandler(owner).post(new UploadResetRunnable(this));
		}
		// An AsyncTask runs only once, so after a caught exception the field is still null;
		// onPostExecute then gets null and leaves the entry as reset.
		return result;
    }
}
