package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3473680.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Flips the my-location state; layer, button background, compass and stored flag always change
 * together.
 */
final class MapLocateRunnable implements Runnable {
    MapLocateRunnable(MapLocateClickListener clickListener) {
        listener = clickListener;
    }

    public final void run() {
        if (CListGMapView.isMyLocationOn(listener.mapView)) {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.map_locate_off);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setMyLocationOn(listener.mapView, false);
        } else {
            // Turning on: the camera moves only when location services are on and the client is
            // connected and has a fix.
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.map_locate_on);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationOn(listener.mapView, true);
            // Location services off: open the system settings instead of moving the camera
            if (!CListGMapView.isLocationEnabled((Context) listener.mapView)) {
                listener.mapView.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            // A null or disconnected client, or one without a fix yet, leaves the camera where it
            // is, though the layer stays on.
            if (CListGMapView.getLocationClient(listener.mapView) != null && CListGMapView.getLocationClient(listener.mapView).isConnected() && CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
                // Centres on the last known fix at zoom 14.
                CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14F));
            }
        }
    }

    private MapLocateClickListener listener;
}
