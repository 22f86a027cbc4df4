/*
 * Refills a linked spinner when a selection changes. A background thread requests the Catalog
 * action for firstField's catalog, using the value of the option selected in secondField. The work
 * then posts to the ActionView's handler, which replaces firstField's options and spinner adapter
 * with the returned items. Failures post a Toast, either with the response's status message or
 * with the exception's message.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ActionView view;
    private FormField firstField;
    private FormField secondField;
	
	/**
	 * 选中项改变时按所选值重新加载联动下拉框的选项
	 */
	public SpinnerItemSelectedListener(ActionView v, FormField first, FormField second)
	{
		this.view = v;
		this.firstField = first;
		this.secondField = second;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView,
			final int position, long id) {
		// The catalog request runs on its own thread; the spinner is refilled on view.handler.
		new Thread(new Runnable() {
			public void run() {
				try {
					BaseActivity activity = ActionView.getActivity(view);
					int zid = ActionView.getAction(view).zid;
					int actionId = ActionView.getAction(view).actionId;
					String catalogId = firstField.item.catalogId;
					// The position is looked up in secondField's options. An out-of-range position
					// throws inside the try and ends in ErrorToastRunnable.
					String cataValue = ((LabelValueItem) secondField.options.get(position)).value;
					String sourceId = ActionView.getAction(view).sourceId;
					String actionParam = ActionView.getAction(view).actionParam;
					ActionItem action = ActionView.getAction(view);

					// For example, actionId 5, zid 2 and catalog "c 1" give
					// .../action/Catalog.<extension>?ActionID=5&ZID=2&CataLogID=c+1, followed by
					// the common params.
					String url = UrlHelper.getBaseUrl(activity, "") + "/action/Catalog." + UrlHelper.extension + "?ActionID="
							+ actionId + "&ZID=" + zid + "&CataLogID="
							+ URLEncoder.encode(catalogId) + UrlHelper.getCommonParams(activity);

					// SourceID and CataValue are added, URL-encoded, only when non-null. actionParam is
					// appended as is, with no separator added.
					if (sourceId != null) {
						url = url + "&SourceID=" + URLEncoder.encode(sourceId);
					}


					if (cataValue != null) {
						url = url + "&CataValue=" + URLEncoder.encode(cataValue);
					}
					if (actionParam != null) {
						url = url + actionParam;
					}
					// The action's cacheMode is passed through, and the next flag is true whenever
					// cacheMode is 0 or more.
					final ListResponse response = new ListResponse(HttpClient.request(activity, url, action.cacheMode, action.cacheMode >= 0, false));

					if (!response.status.success) {
						final String message = response.status.message;
						view.handler.post(new ToastPostRunnable(SpinnerItemSelectedListener.this, message));

					} else {
						view.handler.post(new Runnable() {
							public void run() {
								// Only a Spinner first field is refilled. For any other view type
								// the successful response is dropped.
								if (firstField.view instanceof Spinner) {
									Spinner spinner = (Spinner) firstField.view;
									final int size = response.items.size();
									ArrayList options = firstField.options;
									// The field's own options list is cleared and refilled in
									// place, so it matches the new adapter's labels index for
									// index.
									options.clear();
									ArrayList<String> labels = new ArrayList<String>();
									for (int i = 0; i < size; i++) {
										options.add(response.items.get(i));
										labels.add(((LabelValueItem) response.items.get(i)).label);
									}
									ArrayAdapter<String> adapter = new ArrayAdapter<String>(
											ActionView.getActivity(view),
											R.layout.view_spinnertextview, labels
													.toArray(new String[0]));
									adapter.setDropDownViewResource(R.layout.view_spinnertextview);
									spinner.setAdapter(adapter);
								}
							}
						});
					}

				} catch (Exception e) {

					// Any exception in the request, the URL building or the response parsing ends
					// here and is shown as a Toast on the UI thread.
					view.handler.post(new ErrorToastRunnable(SpinnerItemSelectedListener.this, e));

				}
			}
		}).start();
	}

	/**
	 * Clearing the selection does not reload anything.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
