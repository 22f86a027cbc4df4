/*
 * Inflates a layout looked up by name through BitmapUtils.getLayoutId and sizes it to the page
 * width and five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.ModulePageLayout;

public final class InflatedItemView extends LinearLayout
{
    public View contentView;

    public InflatedItemView(ModulePageLayout layout, Context context, String layoutName)
    {
        super(context);
        contentView = inflate(context,
            BitmapUtils.getLayoutId(context, layoutName), this);
        // Multiplying before dividing keeps precision; a 1080-pixel page gives a 1080 by 675
        // frame.
        android.widget.LinearLayout.LayoutParams frameParams =
            new LinearLayout.LayoutParams(
                ModulePageLayout.getPageWidth(layout),
                (ModulePageLayout.getPageWidth(layout) * 5) / 8);
        contentView.setLayoutParams(frameParams);
    }
}
