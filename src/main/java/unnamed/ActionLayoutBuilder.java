/*
 * Runnable that fills an ActionView from its loaded response. For layout type 0 it adds each form
 * item to the container, then a row of buttons, each wired through ActionButtonClickListener. Any
 * other layout type goes to ActionView.buildContent. Afterwards it sets the title bar, marks the
 * form ready and replays any activity result that arrived before the form was ready.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

import java.util.ArrayList;

public final class ActionLayoutBuilder implements Runnable{
    final ActionView view;
	
	public ActionLayoutBuilder(ActionView v)
	{
		this.view=v;
	}
	
	public void run() {
		if (ActionView.getResponse(view).layoutType == 0) {
			int size = ActionView.getResponse(view).formItems.size();

			// Each item is added in its own try with an empty catch, so an item that throws is
			// skipped silently and the rest are still added with their list index.
			for (int i = 0; i < size; i++)
				try {
					ActionView.addFormItem(view,ActionView.getContainer(view),
							(FormItem) ActionView.getResponse(view).formItems.get(i),i);
				} catch (Exception e) {
				}

			ActionView.finishFormItems(view);

			LinearLayout sll = new LinearLayout(ActionView.getActivity(view));
			sll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			sll.setOrientation(LinearLayout.HORIZONTAL);
			sll.setGravity(53);

			if ((ActionView.getResponse(view).buttons != null)
					&& (ActionView.getResponse(view).buttons.size() > 0)) {
				for (int i = 0; i < ActionView.getResponse(view).buttons.size(); i++) {
					Button sb = new Button(ActionView.getActivity(view));
					sb.setBackgroundResource(R.drawable.button_selector_setting);
					sb.setTextColor(view.getResources().getColor(
							R.color.formbutton));
					sb.setText(((ActionItem) ActionView.getResponse(view).buttons.get(i)).title);
					sb.setTextSize(20.0f);
					sb.setPadding(60, 15, 60, 15);
					
					ActionItem action = (ActionItem) ActionView.getResponse(view).buttons.get(i);
					// Every button gets the whole formItems list, not just data of its own.
					ArrayList all = ActionView.getResponse(view).formItems;
					sb.setOnClickListener(new ActionButtonClickListener(this,action,all));
					LinearLayout.LayoutParams fll = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					fll.setMargins(0, 20, 8, 0);
					sll.addView(sb, fll);

					// This runs once per button, so the row is removed before it is added again.
					// That keeps it in the container only once, placed after everything added so
					// far.
					ActionView.getContainer(view).removeView(sll);
					ActionView.getContainer(view).addView(sll,
							new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			ActionView.buildContent(view, ActionView.getContainer(view), ActionView.getResponse(view));
		}

		ActionView.getActivity(view).initTitleBar(ActionView.getResponse(view).title, null);
		// The form is marked ready only after content and title are in place. A result stored by
		// ActivityResultHandler before this point is replayed just below, and the pending flag is
		// cleared.
		ActionView.setFormReady(view, Boolean.valueOf(true));

		if (ActionView.hasPendingResult(view)) {
			view.handleActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));

			ActionView.setHasPendingResult(view, Boolean.valueOf(false));
		}
	}

}
