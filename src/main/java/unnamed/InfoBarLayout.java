/*
 * View built by inflating widget_infobar into itself. The indicator view and the label TextView it
 * contains are kept in public fields, so callers can update them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;

public final class InfoBarLayout extends LinearLayout {
    public InfoBarLayout(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.widget_infobar, this);
        indicator = findViewById(R.id.like_indicate);
        label = (TextView) findViewById(R.id.like_text);
    }

    public View indicator;
    public TextView label;
}
