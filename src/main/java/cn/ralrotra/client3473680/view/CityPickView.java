package cn.ralrotra.client3473680.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.CityListInfo;

/**
 * The region picker (action 200005): the provinces, then the cities of the tapped province, then
 * its districts. The last level returns the picked path as "preCity" with result 10000.
 */
public class CityPickView extends ListView implements AdapterView.OnItemClickListener, Runnable {
	private final BaseActivity activity;
	private final ArrayList picked = new ArrayList();
	private CityListInfo cityListInfo;

	public CityPickView(BaseActivity activity, CityListInfo cityListInfo) {
		super(activity);
		this.activity = activity;
		activity.initTitleBar(activity.getString(R.string.address_pick_region), null);
		setOnItemClickListener(this);
		show(cityListInfo);
	}

	private void show(CityListInfo info) {
		cityListInfo = info;
		ArrayList names = new ArrayList();
		for (int i = 0; i < info.cities.size(); i++) {
			names.add(((CityItem) info.cities.get(i)).name);
		}
		setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, names));
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		picked.add(cityListInfo.cities.get(position));
		if (picked.size() < 3) {
			new Thread(this).start();
		} else {
			finish();
		}
	}

	/** Loads the children of the last pick; a level without any ends the pick. */
	public void run() {
		try {
			final CityListInfo next = ApiClient.loadCityList(activity, ((CityItem) picked.get(picked.size() - 1)).id);
			activity.handler.post(new Runnable() {
				public void run() {
					if (next.status.success && next.hasCities) {
						show(next);
					} else {
						finish();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void finish() {
		activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", picked));
		activity.finish();
	}
}
