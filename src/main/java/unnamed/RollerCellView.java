/*
 * Inflates the roller module layout and exposes its MyRoller view as a public field for the caller
 * to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.ModulePageLayout;
import cn.ralrotra.client3473680.component.MyRoller;

public final class RollerCellView extends LinearLayout
{
    public MyRoller roller;
    
    public RollerCellView(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.roller_module_item, this);
        roller = (MyRoller)findViewById(R.id.roller_module_roller);
    }
}
