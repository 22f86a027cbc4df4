package unnamed;

import cn.ralrotra.client3473680.view.CShakeView;

/**
 * Asks the server for the item of a shake; the item is shown on the UI thread, a failure shows
 * the error dialog.
 */
public final class ShakeLoader implements Runnable {
	private final CShakeView shakeView;

	public ShakeLoader(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public final void run() {
		try {
			JsonNode node = ApiClient.shake(CShakeView.getActivity(shakeView), CShakeView.getActionItem(shakeView).sourceId, CShakeView.getActionItem(shakeView).actionParam);
			if (!new LoadResult(node.getObject("StatusInfo")).success) {
				throw new Exception(node.getObject("StatusInfo").getString("Message"));
			}
			CShakeView.setItem(shakeView, new ListItem(node.getObject("Item")));
			CShakeView.getHandler(shakeView).post(new ShakeResultRunnable(shakeView));
		} catch (Exception e) {
			e.printStackTrace();
			CShakeView.getHandler(shakeView).post(new ShakeErrorDialogRunnable(shakeView));
		}
	}
}
