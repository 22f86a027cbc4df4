/*
 * Slide-in category panel for the shop home view, holding an ExpandableListView with an 'all'
 * header row and a toggle area. bindCategories must be called after construction to attach the
 * adapter, expand every group that has children and install the group click listener. expand and
 * collapse run only when the expanded and animating flags allow it, and PanelAnimationListener
 * sets both flags around the expand animation, so a second expand during that animation is
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanelLayout extends RelativeLayout {
	CategoryListAdapter adapter;
	/**
	 * Set while a panel animation runs; expand and collapse do nothing while it is true.
	 */
	boolean animating = false;
	boolean expanded = false;
	final WeShopShopHomeView homeView;
	private Animation hideAnimation;
	ExpandableListView listView;
	private Animation showAnimation;
	LinearLayout toggleArea;

	public CategoryPanelLayout(WeShopShopHomeView homeView, Context context) {
		super(context);
		this.homeView = homeView;
		inflate(context, R.layout.category_panel, this);
		this.listView = (ExpandableListView) findViewById(R.id.category_list);
		TextView textView = new TextView(context);
		textView.setBackgroundColor(context.getResources().getColor(R.color.category_header_bg));
		// Padding is in pixels and the text size in scaled pixels, as these overloads take them.
		textView.setPadding(20, 15, 5, 5);
		textView.setTextSize(20.0f);
		textView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		textView.setText(context.getResources().getString(R.string.category_all));
		// The header is added here, before bindCategories sets the adapter, which older ListView
		// versions require.
		this.listView.addHeaderView(textView);
		this.toggleArea = (LinearLayout) findViewById(R.id.category_toggle_area);
		this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.category_panel_out);
		this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.category_panel_in);
		// This 400 ms matches the delay PanelAnimationListener uses for its posted runnable.
		this.hideAnimation.setDuration(400);
		this.hideAnimation.setAnimationListener(new PanelAnimationListener(this));
		this.showAnimation.setAnimationListener(new PanelHideListener(this));
		this.toggleArea.setOnClickListener(new PanelToggleClickListener(this));
		textView.setOnClickListener(new PanelHeaderClickListener(this));
	}

	public final void bindCategories(BaseActivity baseActivity, ArrayList arrayList) {
		this.adapter = new CategoryListAdapter(this, baseActivity, arrayList);
		this.listView.setAdapter(this.adapter);
		// Only groups with children are expanded; childless groups act as leaves in
		// CategoryGroupClickListener.
		for (int i = 0; i < arrayList.size(); i++) {
			if (((CategoryGroup) arrayList.get(i)).children.size() != 0) {
				this.listView.expandGroup(i);
			}
		}
		this.listView.setOnGroupClickListener(new CategoryGroupClickListener(this, arrayList));
	}

	public final void expand() {
		if (!this.expanded && !this.animating) {
			this.listView.setVisibility(View.VISIBLE);
			this.listView.startAnimation(this.hideAnimation);
		}
	}

	public final void collapse() {
		if (this.expanded && !this.animating) {
			this.toggleArea.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			this.listView.startAnimation(this.showAnimation);
		}
	}
}
