/*
 * Writes the shared map view's state into the bundle being saved, through the map view's own
 * onSaveInstanceState.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3473680.view.CListMapView;

public final class MapSaveStateListener implements BundleWriter
{
	public MapSaveStateListener(CListMapView mapView)
	{
		
	}
	
	@Override
	public final void saveState(Bundle outState)
	{
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
