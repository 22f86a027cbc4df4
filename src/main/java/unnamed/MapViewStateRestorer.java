/*
 * Passes a saved Bundle to onRestoreInstanceState of the map view returned by the static
 * CListMapView.getMapView().
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3473680.view.CListMapView;

public class MapViewStateRestorer {
    public MapViewStateRestorer(CListMapView mapView) {

    }

    public void restoreMapState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
