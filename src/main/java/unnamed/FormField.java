package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A built form item: the item, the view holding its input, and the options its spinner shows. */
public class FormField {
	public FormItem item;
	public View view;
	public ArrayList options;

	public FormField(FormItem item, View view, ArrayList options) {
		this.item = item;
		this.view = view;
		this.options = options;
	}
}
