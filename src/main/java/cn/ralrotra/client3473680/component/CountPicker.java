/*
 * A count stepper for the item detail page. Every change goes through setCount, which keeps the
 * count at 1 or more, redraws the number and asks the page to recompute its total.
 */
package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/** The buy count of the item page: "-", the count and "+", kept between 1 and max (the stock). */
public class CountPicker extends LinearLayout implements View.OnClickListener {
	private final WeShopDetailPageView page;
	private final TextView countText;
	private final Button minus;
	private int count = 1;
	/**
	 * A high default until setMax supplies the stock.
	 */
	private int max = 99999;

	public CountPicker(Context context, WeShopDetailPageView page) {
		super(context);
		this.page = page;
		minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(this);
		countText = new TextView(context);
		countText.setPadding(20, 0, 20, 0);
		countText.setText("1");
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(minus);
		addView(countText);
		addView(plus);
	}

	public int getValue() {
		return count;
	}

	/** A smaller stock lowers the count to it. */
	public void setMax(int max) {
		this.max = max;
		// Example: a count of 5 and a new max of 3 gives 3. A max of 0 or less still leaves 1,
		// because setCount never goes below 1.
		setCount(Math.min(count, max));
	}

	private void setCount(int value) {
		count = Math.max(1, value);
		countText.setText(String.valueOf(count));
		WeShopDetailPageView.updateTotal(page);
	}

	public void onClick(View v) {
		// Minus lowers the count by one and relies on setCount for the floor of 1, while plus is
		// capped at max here. Example: count 1 with minus stays 1, and count 3 with max 3 and plus
		// stays 3.
		setCount(v == minus ? count - 1 : Math.min(count + 1, max));
	}
}
