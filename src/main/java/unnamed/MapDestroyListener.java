/*
 * On destroy, stops the map's location client when there is one and then destroys the shared map
 * view.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback
{
	private CListMapView mapView;
	
	public MapDestroyListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}
	
	@Override
	public final void onDestroy()
	{
		if (CListMapView.getLocationClient(this.mapView) != null)
		{
			CListMapView.getLocationClient(this.mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
