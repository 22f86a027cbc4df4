/*
 * Inflates the action-button layout into this LinearLayout and exposes its left and right panels,
 * icon and button as public fields, so callers can fill and wire them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ActionView;

public final class ActionLayout extends LinearLayout {
    public ActionLayout(ActionView actionView, Context context) {
        super(context);
        // Inflating with this as root attaches the children here, which is why the findViewById
        // lookups below can find them.
        inflate(context, R.layout.action_button_layout, this);
        leftPanel = (RelativeLayout)findViewById(R.id.innerActionLeftPanel);
        rightPanel = (RelativeLayout)findViewById(R.id.innerActionRigthPanel);
        iconView = (ImageView)findViewById(R.id.innerActionImg);
        actionButton = (Button)findViewById(R.id.innerActionButton);
    }

    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView iconView;
    public Button actionButton;
}
