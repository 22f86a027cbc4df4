/*
 * When a tag's label is tapped, runs its action on the grid supplied by the adapter and then
 * closes the grid's menu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListGridView;

final class TextTagClickListener implements View.OnClickListener
{
	private TextTagAdapter adapter;
	private ActionItem item;
	
	TextTagClickListener(final TextTagAdapter textTagAdapter, final ActionItem actionItem)
	{
		this.adapter = textTagAdapter;
		this.item = actionItem;
	}
	
	@Override
	public final void onClick(final View view)
	{
		CListGridView.runAction(this.adapter.gridView, item);
		CListGridView.closeMenu(this.adapter.gridView);
	}
}
