/*
 * Highlights an article row while it is pressed and restores its background when the gesture ends,
 * using the owning adapter's style and page layout to choose the restored color. It returns false
 * for every event, so the row's own touch handling, and with it the click listener, still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.component.ModulePageLayout;

final class ArticleTouchListener implements View.OnTouchListener
{
    private ArticleListAdapter adapter;
    /**
     * Row position captured at bind time; its parity picks the striped color.
     */
    private int position;
        
    ArticleTouchListener(ArticleListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // ACTION_DOWN paints the pressed color, ACTION_MOVE changes nothing, and any other action
        // restores the background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) 
            view.setBackgroundColor(view.getResources().getColor(R.color.border_orange));
        else  if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (adapter.style.colorMode != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.transparent));
            ModulePageLayout.getTextColor(adapter.pageLayout, view, adapter.style.colorMode);
            // Same striping as the adapter's getView, so a released row in mode 8 or 9 returns to
            // its even or odd color.
            if (adapter.style.colorMode > 7) {
                if (adapter.style.colorMode == 8)
                {
                   if (position % 2 == 0)
                      view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowColor);
                   else
                      view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowColor);
                } else if (adapter.style.colorMode == 9) {
                   if (position % 2 == 0)
                      view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenRowAltColor);
                   else
                      view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddRowAltColor);
                } 
            } 
        } 
        return false;
    }
}
