/*
 * Checks the two map screens: the Baidu-based list map (CListMapView) and the Google map activity
 * (CListGMapView). The list-map test edits the stored shop map data first. It then follows the
 * markers, popup taps, the card launch, location following, the map view's life cycle and the
 * SDK's network error toast. Location fixes go through Robolectric's LocationManager shadow, and
 * the main looper is idled so posted updates run before the map centre or camera is read.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.view.CListGMapView;
import cn.ralrotra.client3473680.view.CListMapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import unnamed.MapGeneralListener;
import unnamed.MapInfo;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends TestServer.Case {
	/**
	 * Builds a GPS location with the given coordinates and the current time.
	 */
	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	@Test
	public void mapListMarksTheItemsTapsOpenTheCardAndLocateFollows() throws Exception {
		// an item without coordinates (no marker) between the two shops
		org.json.JSONArray items = server.store.find("lists", "ListID", "shopmap").getJSONArray("Items");
		// Moves the second item to index 2 and puts an item with a MapInfo but no coordinates at
		// index 1, so three items give two markers.
		items.put(2, items.get(1)).put(1, new org.json.JSONObject().put("Title", "网店").put("Detail", new org.json.JSONObject().put("MapInfo", new org.json.JSONObject().put("Title", "网店"))));
		ActivityController controller = Robolectric.buildActivity(BaseActivity.class, TestServer.openMenuEntry("商家地图")).setup();
		final BaseActivity activity = (BaseActivity) controller.get();
		final CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return CListMapView.getOverlay(view) != null;
			}
		});
		// GeoPoint takes microdegrees: 23129100 is 23.1291 degrees and 113264400 is 113.2644. The
		// map opens centred on this first shop.
		GeoPoint noodles = new GeoPoint(23129100, 113264400);
		assertEquals(noodles, CListMapView.getMapView().getMapCenter());
		assertEquals(2, CListMapView.getOverlay(view).size());
		// first tap: the title; second tap: the card
		CListMapView.getOverlay(view).onTap(noodles, CListMapView.getMapView());
		// 0 is View.VISIBLE.
		assertEquals(0, CListMapView.getPopupView().getVisibility());
		assertEquals("老街面馆", ((TextView) CListMapView.getPopupView()).getText().toString());
		// A second tap on the same marker starts MapCardActivity with that item's MapInfo.
		CListMapView.getOverlay(view).onTap(noodles, CListMapView.getMapView());
		Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("中山路12号", ((MapInfo) card.getSerializableExtra("mapitem")).address);
		// A tap at the other marker's point switches the popup to that shop's title.
		CListMapView.getOverlay(view).onTap(new GeoPoint(23135000, 113270000), CListMapView.getMapView());
		assertEquals("布衣坊", ((TextView) CListMapView.getPopupView()).getText().toString());
		// locate me: the map follows each fix
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).simulateLocation(fix(23.2, 113.3));
		CListMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The fix 23.2, 113.3 becomes 23200000, 113300000 microdegrees. The next fix moves the
		// centre again without another click.
		assertEquals(new GeoPoint(23200000, 113300000), CListMapView.getMapView().getMapCenter());
		shadowOf(locations).simulateLocation(fix(23.25, 113.35));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new GeoPoint(23250000, 113350000), CListMapView.getMapView().getMapCenter());
		// life cycle and the SDK's errors
		controller.pause();
		assertEquals(false, CListMapView.getMapView().resumed);
		controller.resume();
		assertTrue(CListMapView.getMapView().resumed);
		controller.destroy();
		assertTrue(CListMapView.getMapView().destroyed);
		// onGetNetworkState with 2 is expected to toast the connection error text.
		new MapGeneralListener().onGetNetworkState(2);
		assertEquals(activity.getString(R.string.error_content_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void googleMapLocateMovesTheCameraToTheLastFix() throws Exception {
		CListGMapView map = Robolectric.buildActivity(CListGMapView.class, TestServer.openMenuEntry("谷歌地图")).setup().get();
		// no fix yet: the layer goes on, the camera stays; then off again
		CListGMapView.getLocateButton(map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.isMyLocationOn(map));
		// This second click turns the layer off again before any fix is simulated.
		CListGMapView.getLocateButton(map).performClick();
		LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).simulateLocation(fix(23.1291, 113.2644));
		// With a fix available, turning the layer on moves the camera to it at zoom 14.
		CListGMapView.getLocateButton(map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(23.1291, CListGMapView.getMap(map).getCameraPosition().target.latitude, 1e-9);
		assertEquals(14f, CListGMapView.getMap(map).getCameraPosition().zoom, 0);
		// off, then on with location services off: the system settings
		CListGMapView.getLocateButton(map).performClick();
		shadowOf(locations).setLocationEnabled(false);
		CListGMapView.getLocateButton(map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
	}
}
