/*
 * Writes the current form values into a Bundle, keyed by each field's item name. EditText fields
 * are stored as their text string and Spinner fields as their selected position. Fields with any
 * other view type are skipped, and fields sharing a name overwrite each other.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3473680.view.ActionView;

import java.util.ArrayList;

public final class BundleSaver implements BundleWriter {
    private ActionView view;
	
	public BundleSaver(ActionView v)
	{
		this.view=v;
	}
	
	public void saveState(Bundle bundle) {
		for (FormField field : (ArrayList<FormField>) ActionView.getFormFields(view)) {
			if (field.view instanceof EditText) {
				bundle.putString(field.item.name, ((EditText) field.view)
						.getText().toString());
			} else if (field.view instanceof Spinner)
				bundle.putInt(
						field.item.name,
						((Spinner) field.view)
								.getSelectedItemPosition());
		}
	}

}
