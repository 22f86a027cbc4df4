/*
 * Sets up the map after items load. It centers the map on the first item at zoom 14, adds a marker
 * overlay for the items with coordinates, and attaches a hidden popup that marker taps later place
 * and show. It needs at least one item, and the first item's latitude and longitude must parse as
 * numbers, or get or parseDouble throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3473680.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable
{
	private CListMapView mapView;
	
	public MapInitRunnable(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void run()
	{
		// Center the map on the first item
		final GeoPoint center = new GeoPoint((int)(1000000.0 * Double.parseDouble(((ListItem)CListMapView.getLoadResult(this.mapView).items.get(0)).detail.mapInfo.latitude)), (int)(1000000.0 * Double.parseDouble(((ListItem)CListMapView.getLoadResult(this.mapView).items.get(0)).detail.mapInfo.longitude)));
		CListMapView.getMapController(this.mapView).setZoom(14);
		CListMapView.getMapController(this.mapView).setCenter(center);
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		final Drawable drawable = this.mapView.getResources().getDrawable(R.drawable.map_marker);
		// Bounds are set to the drawable's own size so the marker draws at that size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// The overlay's constructor fills the map view's overlay item list, so it has to run
		// before that list is added to the overlay below.
		CListMapView.setOverlay(this.mapView, new MapMarkerOverlay(this.mapView, drawable, CListMapView.getLoadResult(this.mapView).items, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();		
		CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		// The popup is added with a null point and stays hidden until a marker tap gives it a
		// position.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
