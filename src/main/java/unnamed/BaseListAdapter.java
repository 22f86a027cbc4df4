package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The adapter of a paged list: rows come from getItemView; the list's OrderPageData tells its
 * scroll state.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final Context context;
	protected final OrderPageData pageData;
	protected final List items;

	public BaseListAdapter(Context context, OrderPageData pageData, List items) {
		this.context = context;
		this.pageData = pageData;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
