/*
 * Callback that, on refresh, sets the title bar of the ActionView's activity to the stored
 * response's title. A null title leaves the title bar as it is.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ActionView;

public final class ActionResultCallback implements ActionCallback {
    private ActionView view;
    private ActionResponse result;
	
	public ActionResultCallback(ActionView v, ActionResponse r)
	{
		this.view=v;
		this.result=r;
	}
	
	public void refresh() {
		if (result.title != null) {
			ActionView.getActivity(view).initTitleBar(result.title, null);
		}
	}

}
