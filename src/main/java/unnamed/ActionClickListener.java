/*
 * Click handler that opens an ActionItem through ActionLauncher. Type 260 passes a login check and
 * then goes to ActionLauncher.openActionWithMode. The rest go to ActionLauncher.launch, with the
 * holder's parent as the Context and no InnerItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3473680.main;

final class ActionClickListener implements View.OnClickListener{
	private ActionItem action;
	private ActionHost holder;
	
	ActionClickListener(ActionHost holder, ActionItem action) {
		this.holder = holder;
		this.action = action;
	}
	
	@Override
	public void onClick(View v) {
		// Type 260 opens only when BitmapUtils.checkLogin, passing "1" if main is enabled and "0"
		// otherwise. Every other type, 250 included, opens normally.
		if ((action.type == 250)
				|| (action.type == 260)) {
			if (action.type == 260) {
				// The login check uses holder.parent as its Context, while the mode-based open
				// below uses holder.activity.
				if (BitmapUtils.checkLogin((Context) holder.parent))
				{
					// The mode is chosen at click time, from the enabled flag of the main instance
					// for the holder's activity.
					main m = main.getInstance(this.holder.activity);
					if (m.enabled)
					    ActionLauncher.openActionWithMode(this.holder.activity, action, "1", null, null);
					else {
						ActionLauncher.openActionWithMode(this.holder.activity, action, "0", null, null);
					}
				}
			} else {
				ActionLauncher.launch((Context) holder.parent, action, (InnerItem) null);
			}
		} else {
			ActionLauncher.launch((Context) holder.parent, action, (InnerItem) null);
		}
	}
}
