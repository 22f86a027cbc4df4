/*
 * Loads the images of a source for the image viewer. doInBackground requests /action/Images for
 * sourceId. onPostExecute, on the UI thread, toasts a failure or builds an HTML page with one
 * full-width image per item and loads it into the activity's web view.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3473680.ImageViewerActivity;
import cn.ralrotra.client3473680.R;

/** Loads the images of sourceId (/action/Images) and shows them one below the other in the viewer. */
public final class ViewerLoadTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String sourceId;

	public ViewerLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// A null sourceId is sent as an empty SourceID.
			return new ListResponse(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "/action/Images.") + UrlHelper.extension + "?SourceID="
					+ URLEncoder.encode(sourceId == null ? "" : sourceId) + UrlHelper.getCommonParams(activity), 0, false, false));
		} catch (Exception e) {
			e.printStackTrace();
			// Returning null makes onPostExecute show the generic request-failed text.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object object) {
		ListResponse result = (ListResponse) object;
		if (result == null || !result.status.success) {
			// A null result shows R.string.requestfailed, a failed status shows the server's
			// message, and both use a long toast.
			Toast.makeText(activity, result == null ? activity.getString(R.string.requestfailed) : result.status.message, Toast.LENGTH_LONG).show();
			return;
		}
		StringBuffer html = new StringBuffer("<html><body style=\"margin:0\">");
		for (int i = 0; i < result.items.size(); i++) {
			// Each item's value becomes an image URL through ApiClient.getImageUrl with 0, 0. The
			// width:100% style scales each image to the viewer's width.
			html.append("<img style=\"width:100%\" src=\"" + ApiClient.getImageUrl(activity, ((LabelValueItem) result.items.get(i)).value, 0, 0) + "\"/>");
		}
		html.append("</body></html>");
		// The base URL is the server root: trailing slashes are trimmed and "/" appended, so
		// relative references in the page resolve against the server.
		activity.webView.loadDataWithBaseURL(UrlHelper.getBaseUrl(activity, "/"), html.toString(), "text/html", "utf-8", null);
	}
}
