package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3473680.BaseActivity;

/**
 * Base of the list screens' adapters: they hold the screen, its page settings and the rows, and
 * build each row in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected OrderPageData pageData;
	protected List list;

	public BaseListAdapter(BaseActivity activity, OrderPageData pageData, List list) {
		this.activity = activity;
		this.pageData = pageData;
		this.list = list;
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
