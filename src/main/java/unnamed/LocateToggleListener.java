/*
 * Defers a toggle of the map's location tracking to the map view's handler when the locate button
 * is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListMapView;

public final class LocateToggleListener implements View.OnClickListener
{
	final CListMapView mapView;
	
	public LocateToggleListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	@Override
	public final void onClick(final View view)
	{
		CListMapView.getHandler(this.mapView).post(new LocateToggleRunnable(this));
	}
}
