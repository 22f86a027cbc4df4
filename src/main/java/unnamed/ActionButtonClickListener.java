/*
 * Click handler for a button in the form row that ActionLayoutBuilder builds. On click it passes
 * the builder's ActionView, the clicked view's context, the button's action and the form item list
 * to ActionView.submitAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener{
	
	private ActionLayoutBuilder parent;
	private ActionItem action;
	private ArrayList list;
	
	ActionButtonClickListener(ActionLayoutBuilder parent, ActionItem action, ArrayList list) {
		this.parent = parent;
		this.action = action;
		this.list = list;
	}
	@Override
	public void onClick(View v) {
		ActionView.submitAction(parent.view, v.getContext(), action, list);
	}

}
