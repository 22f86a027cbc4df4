/*
 * Forwards a resume event to the shared map view's onResume.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

public final class MapResumeListener implements ContentCallback
{
	public MapResumeListener(CListMapView mapView)
	{
		
	}
	
	@Override
	public final void onResume()
	{
		CListMapView.getMapView().onResume();
	}
}
