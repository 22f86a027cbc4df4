/*
 * Flips the map's locating flag and applies the new state. Turning on starts the location client
 * if needed, sets up location, requests a fix, enables the compass and shows the on button.
 * Turning off stops a started client, disables the compass and shows the off button.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

final class LocateToggleRunnable implements Runnable
{
	private LocateToggleListener toggleListener;
	
	LocateToggleRunnable(final LocateToggleListener toggleListener)
	{
		this.toggleListener = toggleListener;
	}
	
	@Override
	public final void run()
	{
		CListMapView.setLocating(this.toggleListener.mapView, !CListMapView.isLocating(this.toggleListener.mapView));
		if (CListMapView.isLocating(this.toggleListener.mapView))
		{
			// The isStarted checks keep repeated toggles from starting or stopping the client
			// twice.
			if (!CListMapView.getLocationClient(this.toggleListener.mapView).isStarted())
			{
				CListMapView.getLocationClient(this.toggleListener.mapView).start();
			}
			CListMapView.setupLocation(this.toggleListener.mapView);
			CListMapView.getLocationClient(this.toggleListener.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.toggleListener.mapView).enableCompass();
			CListMapView.getLocateButton(this.toggleListener.mapView).setBackgroundResource(R.drawable.map_locate_on);
		}
		else
		{
			if (CListMapView.getLocationClient(this.toggleListener.mapView).isStarted())
			{
				CListMapView.getLocationClient(this.toggleListener.mapView).stop();
			}
			CListMapView.getLocationOverlay(this.toggleListener.mapView).disableCompass();
			CListMapView.getLocateButton(this.toggleListener.mapView).setBackgroundResource(R.drawable.map_locate_off);
		}
	}
}
