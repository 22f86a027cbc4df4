/*
 * Returns to the main activity when a list view's home control is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.CListView;

public final class HomeClickListener implements View.OnClickListener
{
    private CListView view;
    
    public HomeClickListener(final CListView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view)
    {
        final Intent intent = new Intent(CListView.getActivity(this.view), main.class);
        // Clear-top together with single-top brings back an existing main activity and closes
        // those above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(this.view).startActivity(intent);
    }
}
