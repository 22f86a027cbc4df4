/*
 * Inflates the checkbox layout into this LinearLayout and keeps its CheckBox in a public field for
 * callers to configure and read.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
    public CheckBoxLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_checkbox_layout, this);
        checkBox = (CheckBox)findViewById(R.id.innerCheckBox);
    }

    public CheckBox checkBox;
}
