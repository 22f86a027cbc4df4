package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3473680.view.ActionView;

/**
 * Keeps each item's checked values as one comma-terminated string, such as "a,b,", in the
 * StringPair titled with the item name.
 */
public final class FormCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView view;
	private FormItem item;
	
	public FormCheckedChangeListener(ActionView view, FormItem item)
	{
		this.view=view;
		this.item=item;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LabelValueItem option = (LabelValueItem) buttonView.getTag();
		if (isChecked) {
			// A new entry is added when the list has none titled with the item name. Later checks
			// append to the entry with the matching title.
			if ((ActionView.getCheckedValues(view) == null)
					|| (ActionView.getCheckedValues(view).size() <= 0)) {
				ActionView.getCheckedValues(view).add(
						new StringPair(this.view, item.name,
								new StringBuilder(String.valueOf(option.value))
										.append(",").toString()));
			} else {
				boolean titled = false;
				for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++) {
					titled = titled || ((StringPair) ActionView.getCheckedValues(view).get(j)).title.equals(item.name);
					// The value is looked for whole, between commas, so a value "1" is not found
					// in "12,".
					if (((StringPair) ActionView.getCheckedValues(view).get(j)).title
							.equals(item.name)
							&& (("," + ((StringPair) ActionView.getCheckedValues(view).get(j)).url)
									.indexOf("," + option.value + ",") < 0)) {
						StringPair pair = (StringPair) ActionView.getCheckedValues(view).get(j);
						pair.url = new StringBuilder(
								String.valueOf(pair.url))
								.append(option.value).append(",").toString();
					}
				}
				if (!titled) {
					ActionView.getCheckedValues(view).add(new StringPair(this.view, item.name, option.value + ","));
				}
			}
		} else {
			for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++) {
				if ((((StringPair) ActionView.getCheckedValues(view).get(j)).title
						.equals(item.name))
						&& (((StringPair) ActionView.getCheckedValues(view).get(j)).url
								.indexOf(option.value) >= 0)) {
					StringPair pair = (StringPair) ActionView.getCheckedValues(view).get(j);
					// Unchecking removes the whole "value," from the string, so removing b from
					// "a,b," leaves "a," and from "ab,b," leaves "ab,".
					pair.url = ("," + pair.url).replace(
							new StringBuilder(",").append(option.value)
									.append(",").toString(), ",").substring(1);
				}
			}
		}
	}
}
