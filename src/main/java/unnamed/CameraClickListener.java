/*
 * Starts the camera app to write a photo into a fixed file in the app's folder on external
 * storage, for a result with request code 1. When external storage is not mounted, it shows a
 * cancelable alert with the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	
	private ActionView view;
	
	public CameraClickListener(ActionView v)
	{
		this.view=v;
	}

	@Override
	public void onClick(View v) {
		final String state = android.os.Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// The path is <external storage>/Android/data/<package>/files/camera.jpg, the same
			// file on every click.
			final String savePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(view).getPackageName()
					+ "/files/camera.jpg";
			File file = new File(savePath);
			try {
				// Parent folders and the empty file are created only when the file is missing. A
				// failure here is only logged, and the capture intent is still sent.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				ApiClient.logError("AppDebug", "Could not create file.", e);
			}
			ApiClient.debug("AppDebug", savePath);

			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			ActionView.getActivity(view).startActivityForResult(intent, 1);
		} else {
			AlertDialog.Builder alert = new AlertDialog.Builder(ActionView.getActivity(view));
			// The message is the string resource followed directly by the raw state value returned
			// by getExternalStorageState.
			alert.setMessage(
					ActionView.getActivity(view).getString(
							R.string.haveacheck_sdcard)
							+ state).setCancelable(true);
			alert.create().show();
		}
	}
}
