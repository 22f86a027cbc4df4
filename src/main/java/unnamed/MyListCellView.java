/*
 * Inflates the list module layout into this LinearLayout and exposes its inner MyListView as a
 * public field for the caller to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.component.ModulePageLayout;
import cn.ralrotra.client3473680.component.MyListView;

public final class MyListCellView extends LinearLayout
{
    public MyListView listView;
    
    public MyListCellView(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.list_module_item, this);
        listView = (MyListView)findViewById(R.id.inner_list_view);
    }
}
