/*
 * Click handler for the map's locate button that posts a MapLocateRunnable to the view's handler,
 * so the toggle runs after the click returns.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
    public MapLocateClickListener(CListGMapView gMapView) {
        mapView = gMapView;
    }

    @Override
    public final void onClick(View v) {
        mapView.handler.post(new MapLocateRunnable(this));
    }

    final CListGMapView mapView;
}
