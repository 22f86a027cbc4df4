/*
 * Inflates the input layout into this LinearLayout and exposes its icon, send button, text field
 * and character counter as public fields. CharCountWatcher reads inputView and writes countView
 * through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

public final class InputLayout extends LinearLayout {
    public InputLayout(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_input_layout, this);
        iconView = (ImageView)findViewById(R.id.cInputImg);
        sendButton = (Button)findViewById(R.id.cInputSendBtn);
        inputView = (EditText)findViewById(R.id.cInputText);
        countView = (TextView)findViewById(R.id.cInputCount);
    }

    public Button sendButton;
    public EditText inputView;
    public ImageView iconView;
    public TextView countView;
}
