/*
 * Selection listener for the album gallery that keeps the activity's position title and touch
 * layout in step with the picture being shown. The owner AlbumView gives it access to the
 * activity; the constructor ignores the second argument.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	AlbumItemSelectedListener(final AlbumView view, final AlbumActivity albumActivity)
	{
		owner=view;
	}
	
	public final void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id)
	{	
		// Only the first picture makes touchLayout touchable, and every later position switches it
		// off.
		if (position == 0)
			this.owner.activity.touchLayout.setTouchable(true);
		else
			this.owner.activity.touchLayout.setTouchable(false);
		
		// The title is 1-based: selecting position 2 in a list of 5 URLs shows "3/5".
		AlbumActivity.getTitleView(owner.activity).setText((position + 1) + "/" + AlbumActivity.getImageUrls(owner.activity).length);
	}
	
	public final void onNothingSelected(final AdapterView adapterView)
	{
	}
	private AlbumView owner;
}
