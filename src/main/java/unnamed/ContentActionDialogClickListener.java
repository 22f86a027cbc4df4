/*
 * Handles a choice in the dialog listing a failed content load's actions. Indexes below the action
 * count launch that ActionItem. The index just past them, when retry is allowed, reloads the
 * content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.ContentShowView;

public final class ContentActionDialogClickListener implements
		DialogInterface.OnClickListener {
	private Context context;
	private CharSequence[] items;
	private LoadResult loadResult;
	private ContentShowView view;

	public ContentActionDialogClickListener(ContentShowView view,
			LoadResult loadResult, Context context, CharSequence[] items) {
		this.view=view;
		this.loadResult=loadResult;
		this.context=context;
		this.items=items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With two actions, which 0 and 1 launch them and which 2 starts view.loadContent on a new
		// thread, but only if noRetry is false; any other index does nothing.
		if (which < loadResult.actions.size())
			ActionLauncher.launch(context, (ActionItem) loadResult.actions.get(which), null);
		else if ((which == loadResult.actions.size()) && !loadResult.noRetry)
			(new Thread(view.loadContent)).start();
	}
}
