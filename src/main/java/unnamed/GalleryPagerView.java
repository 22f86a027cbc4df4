/*
 * Wraps a gallery and a page-indicator view, and registers itself with the ModulePageLayout by
 * appending one entry to the page flag list and one to the page state list. The index of its flag
 * entry is kept in itemIndex, which GalleryTouchListener uses to mark whether this gallery is
 * being touched.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.component.ModulePageLayout;
import cn.ralrotra.client3473680.component.MyGallery;
import cn.ralrotra.client3473680.component.PointPageView;

public final class GalleryPagerView extends LinearLayout 
{
    public MyGallery gallery;
    private RelativeLayout pointRow;
    public PointPageView pointView;
    final ModulePageLayout pageLayout;
    int itemIndex;
    boolean touchActive = true;
    
    public GalleryPagerView(ModulePageLayout layout, Context context) 
    {
		super(context);
		pageLayout = layout;
		inflate(context, R.layout.module_gallery_pager_item, this);
		gallery = (MyGallery) findViewById(R.id.point_page_view_gallery);
		pointRow = ((RelativeLayout) findViewById(R.id.point_page_view_point_row));
		pointView = ((PointPageView) findViewById(R.id.point_page_view_point_view));
		pointView.setVisibility(View.VISIBLE);
		pointRow.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		ModulePageLayout.getPageFlags(layout).add(false);
		ModulePageLayout.getPageStates(layout).add(true);
        // Must follow the add calls above: the last index of the flag list is this view's own
        // entry, for example 2 when two galleries registered before it.
        itemIndex = ModulePageLayout.getPageFlags(layout).size() - 1;
        gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
	}

	public final void setPageIndex(int index)
	{
		pointView.setPageIndex(index);
	}
}
