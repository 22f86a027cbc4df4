/*
 * Pauses the map view returned by the static CListMapView.getMapView().
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

public class MapViewPauser {
    public MapViewPauser(CListMapView mapView) {

    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
