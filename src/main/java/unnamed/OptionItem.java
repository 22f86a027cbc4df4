/*
 * Holds one menu row's label and id; OptionListAdapter uses the id to pick the row's click
 * handler.
 */
package unnamed;

import cn.ralrotra.client3473680.OptionListActivity;

public final class OptionItem {
	int id = 0;
	String label = "";

	public OptionItem(OptionListActivity activity, String labelStr, int labelId) {
		this.label = labelStr;
		this.id = labelId;
	}
}
