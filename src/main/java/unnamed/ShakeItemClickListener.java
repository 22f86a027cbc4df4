/*
 * Launches the first action of the shake view's current item when it is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener
{
	private ShakeViewHolder holder;
	
	ShakeItemClickListener(final ShakeViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(final View view)
	{
		// The item needs at least one action; an empty list makes get(0) throw.
		ActionLauncher.launch(CShakeView.getActivity(this.holder.shakeView), (ActionItem) CShakeView.getItem(holder.shakeView).actions.get(0), null);
	}
}
