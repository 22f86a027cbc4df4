/*
 * Receives location fixes for the map and copies latitude, longitude, radius and direction into
 * the shared location data. It pushes that data to the location overlay, refreshes the map and
 * animates it to the fix, passing a message obtained from the map view's handler.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener
{
	private CListMapView mapView;
	
	public MapLocationListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onReceiveLocation(final BDLocation bdLocation)
	{
		// A null fix is ignored, so the overlay keeps its last position.
		if (bdLocation != null)
		{
			CListMapView.getLocationData(this.mapView).latitude = bdLocation.getLatitude();
			CListMapView.getLocationData(this.mapView).longitude = bdLocation.getLongitude();
			CListMapView.getLocationData(this.mapView).accuracy = bdLocation.getRadius();
			CListMapView.getLocationData(this.mapView).direction = bdLocation.getDerect();
			CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
			CListMapView.getMapView().refresh();
			// Degrees become microdegrees for GeoPoint, e.g. 39.9 becomes 39900000, with the cast
			// truncating any fraction.
			CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(1000000.0 * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0 * CListMapView.getLocationData(this.mapView).longitude)), CListMapView.getHandler(this.mapView).obtainMessage(1));
		}
	}
	
	@Override
	public final void onReceivePoi(final BDLocation bdLocation)
	{
	}
}
