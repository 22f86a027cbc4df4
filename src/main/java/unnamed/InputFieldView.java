/*
 * Inflates the single input field module layout and exposes its EditText and title TextView as
 * public fields, leaving their content and listeners to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.ModulePageLayout;

public final class InputFieldView extends LinearLayout
{
    public EditText input;
    public TextView title;

    public InputFieldView(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.single_inputfield_module_item, this);
        input = (EditText) findViewById(R.id.single_inputfield_module_input);
        title = (TextView) findViewById(R.id.single_inputfield_module_title);
    }
}
