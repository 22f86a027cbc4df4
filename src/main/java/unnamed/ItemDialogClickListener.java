/*
 * Handles a choice in a dialog that lists a result's actions. An index within the actions launches
 * that action, and the index just past them starts another load if the result is not fully loaded.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.CListGridView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener
{
	private CListGridView gridView;
	private CharSequence[] items;
	private Context activity;
	private ActionInfo result;
	
	public ItemDialogClickListener(final CListGridView gridView, final ActionInfo result, final Context activity, final CharSequence[] items)
	{
		this.gridView = gridView;
		this.result = result;
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		// Example: with three actions, choices 0 to 2 launch actions, choice 3 loads more, and any
		// higher index does nothing.
		if (which < this.result.actions.size())
		{
			ActionLauncher.launch(this.activity, (ActionItem) this.result.actions.get(which), null);
		}
		else if (which == this.result.actions.size() && !this.result.allLoaded)
		{
			// The entry after the actions loads more
			new Thread(CListGridView.getLoadTask(this.gridView)).start();
		}
	}
}
