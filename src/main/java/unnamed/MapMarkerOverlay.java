/*
 * Draws a marker for each list item with both coordinates and makes marker taps a two-step
 * selection. A first tap shows a popup with the item's title at the marker, and a second tap on
 * the same marker runs the item's chosen action. Tapping the map hides the popup. Overlay items
 * are appended to the map view's shared list in the same order this.items is filled, and
 * MapInitRunnable then adds that list to this overlay.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3473680.MapCardActivity;
import cn.ralrotra.client3473680.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapMarkerOverlay extends ItemizedOverlay
{
	private CListMapView mapView;
	private ArrayList items;
	private TextView label;
	/**
	 * Indexed like the input list; entries for items without coordinates stay null.
	 */
	private GeoPoint[] points;
	
	public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView mapView2)
	{
		super(marker, mapView2);
		this.mapView = mapView;
		// the marked items, in marker order, as taps index them
		this.items = new ArrayList();
		this.points = new GeoPoint[items.size()];
		// Only items with coordinates get a marker
		for (int i = 0; i < this.points.length; ++i)
		{
			// Empty strings are skipped, but any other non-numeric value makes parseDouble throw
			// from the constructor.
			if (!((ListItem)items.get(i)).detail.mapInfo.latitude.equals("") && !((ListItem)items.get(i)).detail.mapInfo.longitude.equals(""))
			{
				this.points[i] = new GeoPoint((int)((Double.parseDouble(((ListItem)items.get(i)).detail.mapInfo.latitude) * 1000000.0)), (int)((Double.parseDouble(((ListItem)items.get(i)).detail.mapInfo.longitude) * 1000000.0)));
				CListMapView.getOverlayItems(this.mapView).add(new OverlayItem(this.points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	// A tap on the selected marker runs its action, a tap on another one shows its popup
	@Override
	protected final boolean onTap(final int index)
	{
		if (CListMapView.getSelectedIndex(this.mapView) == index)
		{
			final ListItem listItem = (ListItem)this.items.get(CListMapView.getSelectedIndex(this.mapView));
			// With no actions, a second tap on the selected marker does nothing and leaves it
			// selected.
			if (listItem.actions != null && listItem.actions.size() > 0)
			{
				// The first action marked selected wins, otherwise the first action; e.g. with
				// actions A and B where only B is selected, B runs.
				ActionItem selectedAction = (ActionItem)listItem.actions.get(0);
				for (int i = 0; i < listItem.actions.size(); ++i)
				{
					if (((ActionItem)listItem.actions.get(i)).selected)
					{
						selectedAction = (ActionItem)listItem.actions.get(i);
						break;
					}
				}
				if (selectedAction != null)
				{
					// Resetting the selection makes a further tap on this marker show the popup
					// again rather than rerun the action.
					CListMapView.setSelected(this.mapView, -1);
					// Type 16 opens MapCardActivity with the item's map info instead of launching
					// the action.
					if (selectedAction.type == 16)
					{
						final Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						final Bundle extras = new Bundle();
						extras.putSerializable("mapitem", listItem.detail.mapInfo);
						intent.putExtras(extras);
						CListMapView.getActivity(this.mapView).startActivity(intent);
						return true;
					}
					ActionLauncher.launch(CListMapView.getActivity(this.mapView), selectedAction, null);
				}
				return true;
			}
		}
		else
		{
			final GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			(this.label = (TextView)CListMapView.getPopupView().findViewById(R.id.map_popup_title)).setText(((ListItem)this.items.get(index)).detail.mapInfo.title);
			CListMapView.setSelected(this.mapView, index);
		}
		return true;
	}
	
	/**
	 * Any tap on the map hides the popup first, then the base class handles the tap.
	 */
	@Override
	public final boolean onTap(final GeoPoint geoPoint, final MapView mapView)
	{
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(geoPoint, mapView);
	}
}
