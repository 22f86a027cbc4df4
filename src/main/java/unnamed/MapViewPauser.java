package unnamed;

import cn.ralrotra.client3473680.view.CListMapView;

public class MapViewPauser {
    public MapViewPauser(CListMapView clistmapview) {

    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
