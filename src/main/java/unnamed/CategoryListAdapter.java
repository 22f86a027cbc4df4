/*
 * Feeds the category panel's ExpandableListView from a list of CategoryGroup objects, each holding
 * a children list of CategoryItem. Group and child rows reuse recycled views through holders kept
 * in the view tag. Every bound child row gets a fresh CategoryChildClickListener, which reaches
 * the panel and its home view through the panel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;

import java.util.ArrayList;

final class CategoryListAdapter extends BaseExpandableListAdapter {
	private BaseActivity activity;
	private ArrayList groups = new ArrayList();
	private LayoutInflater mInflater;
	/**
	 * Panel that owns the list; the child click listeners use it to collapse the panel and reach
	 * its home view.
	 */
	final CategoryPanelLayout panel;

	public final Object getChild(int groupPosition, int childPosition) {
		return ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
	}

	public final Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	public CategoryListAdapter(CategoryPanelLayout panel, BaseActivity activity, ArrayList groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
		this.mInflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Ids are just positions, which is why hasStableIds reports false.
	 */
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public final int getChildrenCount(int groupPosition) {
		return ((CategoryGroup) this.groups.get(groupPosition)).children.size();
	}

	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		CategoryChildHolder categoryChildHolder;
		if (view == null) {
			categoryChildHolder = new CategoryChildHolder(this.panel);
			// Inflating with a null parent means the layout's root layout_ attributes are not
			// applied to the row.
			view = this.mInflater.inflate(R.layout.category_child_item, null);
			categoryChildHolder.nameView = (TextView) view.findViewById(R.id.item_name);
			view.setTag(categoryChildHolder);
		} else {
			categoryChildHolder = (CategoryChildHolder) view.getTag();
		}
		// The item is looked up again by position on every bind, so a recycled view always shows
		// the current item.
		CategoryItem categoryItem = (CategoryItem) ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
		// An empty name clears the row, so a recycled row does not keep its old name.
		if (!(categoryItem.name == null || categoryItem.name.equals(""))) {
			categoryChildHolder.nameView.setText(categoryItem.name);
		} else {
			categoryChildHolder.nameView.setText("");
		}
		// A new listener is attached on each bind so a recycled row never keeps the previous
		// item's listener.
		view.setOnClickListener(new CategoryChildClickListener(this, categoryItem));
		return view;
	}

	public final int getGroupCount() {
		return this.groups.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		CategoryGroupHolder categoryGroupHolder;
		if (view == null) {
			categoryGroupHolder = new CategoryGroupHolder(this.panel);
			view = this.mInflater.inflate(R.layout.category_group_item, null);
			categoryGroupHolder.nameView = (TextView) view.findViewById(R.id.item_name);
			categoryGroupHolder.arrowIcon = (ImageView) view.findViewById(R.id.category_group_arrow);
			view.setTag(categoryGroupHolder);
		} else {
			categoryGroupHolder = (CategoryGroupHolder) view.getTag();
		}
		CategoryGroup categoryGroup = (CategoryGroup) this.groups.get(groupPosition);
		// INVISIBLE rather than GONE keeps the arrow's space, so names line up whether or not a
		// group has children.
		if (categoryGroup.children.size() == 0) {
			categoryGroupHolder.arrowIcon.setVisibility(View.INVISIBLE);
		} else {
			categoryGroupHolder.arrowIcon.setVisibility(View.VISIBLE);
		}
		if (!(categoryGroup.name == null || categoryGroup.name.equals(""))) {
			categoryGroupHolder.nameView.setText(categoryGroup.name);
		} else {
			categoryGroupHolder.nameView.setText("");
		}
		return view;
	}

	public final boolean hasStableIds() {
		return false;
	}

	public final boolean isChildSelectable(int i, int i2) {
		return true;
	}
}
