/*
 * Footer for an XListView, inflated from the footer layout, with a content area, a progress view
 * and a status text. setState chooses which of the progress view and text show. The margin and
 * height methods resize only the content area, and they cast its LayoutParams, so that area must
 * sit inside a LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.XListView;

/**
 * XListView 页脚View
 */
public final class FooterView extends LinearLayout {
	/**
	 * the context
	 */
	private Context context;

	/**
	 * 内容View
	 */
	private View contentView;

	/**
	 * 旋转动画View
	 */
	private View progressView;

	/**
	 * 状态文本View
	 */
	private TextView statusText;

	/**
	 * 默认构造函数
	 * 
	 * @param listView
	 * @param context the context
	 */
	public FooterView(XListView listView, Context context) {
		super(context);
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		contentView = moreView.findViewById(R.id.XListViewFooterContent);
		progressView = moreView.findViewById(R.id.XListViewFooterProgressBar);
		statusText = (TextView) moreView.findViewById(R.id.XListViewFooterHintTextView);
	}

	/**
	 * 设置状态
	 * 
	 * @param state
	 */
	public void setState(int state) {
		// Both views are hidden first, so each state only turns on what it shows.
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);

		// State 1 shows the ready hint and state 2 shows the progress view with the text left as
		// it was. State 0 sets both to GONE, so they take no space. Any other value shows the
		// normal hint.
		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == 2) {
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/**
	 * 设置项底部外边距
	 * 
	 * @param height
	 */
	public void setBottomMargin(int height) {
		// A negative height is ignored and the current margin is kept. For example, -5 changes
		// nothing.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 获取项底部外边距
	 * 
	 * @return 底部外边距
	 */
	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 收拢
	 */
	public void collapse() {
		// A height of 0 hides the content area while keeping it in the layout. expand restores
		// WRAP_CONTENT.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 展开
	 */
	public void expand() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
