package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3473680.BaseActivity;

/** A list screen's adapter: its rows come from getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ListScrollState pageData, List list) {
	}

	// protected: ListAdapter (lists) builds its rows in a protected getItemView
	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
