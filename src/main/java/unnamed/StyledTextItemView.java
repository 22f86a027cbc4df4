/*
 * Builds a text cell from the simple text layout and styles it from a ModuleStyle. Heading cells
 * use the highlight text color and other cells the normal text color. Column layouts narrow the
 * cell, and the style's gravity value picks its alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.FrameTextView;
import cn.ralrotra.client3473680.component.ModulePageLayout;

public final class StyledTextItemView extends LinearLayout
{
    public FrameTextView textView;

    public StyledTextItemView(ModulePageLayout layout, Context context,
        ModuleStyle style, boolean isHeading)
    {
        super(context);
        inflate(context, R.layout.simple_text_item, this);
        this.textView = 
            (FrameTextView) findViewById(R.id.simple_text_item_text);
        // Only display modes above 1 split the page into columns; for example, a 1080-pixel page
        // with two columns gives (1080 - 20) / 2 - 3 = 527 pixels, and mode 3 also limits the text
        // to a single line.
        if (style.columnCount > 0
            && style.displayMode > 1)
        {
            textView.getLayoutParams().width = (ModulePageLayout.getPageWidth(layout) - 20)
                / style.columnCount - 3;
            if (style.displayMode == 3)
            {
                textView.setSingleLine(true);
            }
        }
        textView.setStyle(style,
            isHeading ? 1
                : 2, ModulePageLayout.getColorScheme(layout));
        if (isHeading)
        {
            textView.setTextColor(style.highlightTextColor);
        }
        else
        {
            textView.setTextColor(style.textColor);
        }
        textView.setTextSize(15);
        textView.setPadding(10, 10, 10, 10); // add element padding             
        // Gravity 1 centers the text, 2 aligns it left and 3 aligns it right, both vertically
        // centered; other values keep the layout's own gravity.
        switch(style.gravity)
        {
        case 1:
            this.textView.setGravity(Gravity.CENTER);
            break;
        case 2:
            this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            break;
        case 3:
            this.textView
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            break;
        }
    }
}
