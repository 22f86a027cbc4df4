package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.component.LayoutRelative;

/**
 * Action 240, message a user ("&toUID=<user>"): opens the private messages with that user (the
 * message history screen of action 200012), keeping the mode it is given.
 */
public final class ChatTask {
	private final Context context;
	private final ActionItem action;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams params;

	public ChatTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
	}

	public void execute() {
		action.type = 200012;
		ActionLauncher.run(context, action, mode, innerItem, container, params);
	}
}
