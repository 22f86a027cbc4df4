/*
 * Inflates the simple text item layout and exposes its FrameTextView as a public field; unlike
 * StyledTextItemView, it applies no style, size or gravity.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.FrameTextView;
import cn.ralrotra.client3473680.component.ModulePageLayout;

public final class PlainTextView extends LinearLayout
{
    public FrameTextView textView;

    public PlainTextView(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.simple_text_item, this);
        this.textView = 
            (FrameTextView) findViewById(R.id.simple_text_item_text);
    }
}
