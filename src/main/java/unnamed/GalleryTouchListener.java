/*
 * Sets the owning gallery's entry in the page flag list to true while a finger is down or moving,
 * and to false on release. Returning false leaves the gallery to handle the gesture itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener
{
    private GalleryPagerView owner;
    
    GalleryTouchListener(GalleryPagerView owner, ModulePageLayout layout)
    {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if ((event.getAction() == MotionEvent.ACTION_DOWN) || 
            (event.getAction() == MotionEvent.ACTION_MOVE)) 
            ModulePageLayout.getPageFlags(owner.pageLayout).set(owner.itemIndex, true);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            ModulePageLayout.getPageFlags(owner.pageLayout).set(owner.itemIndex, false);
        return false;
    }
}
