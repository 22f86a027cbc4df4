/*
 * A horizontal stepper: a minus button, a number field that takes the remaining width, and a plus
 * button. The buttons and the text watcher are separate listener classes that receive this range
 * and read its field, max and change callback through the static accessors. getValue parses the
 * field and returns 1 when the text is not a number.
 */
package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;
import unnamed.QuantityChangeCallback;
import unnamed.RangeTextWatcher;

/**
 * A count stepper: "-", the number input and "+", the value kept between 1 and max.
 */
public class MyRange extends LinearLayout {
	private EditText input;
	/**
	 * Upper bound of the count, 99999 until setMax changes it, read by the listeners through
	 * getMax.
	 */
	private int max = 99999;
	private QuantityChangeCallback changeListener;
	private QuantityChangeCallback increaseListener;
	private QuantityChangeCallback decreaseListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new DecrementClickListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Starts at 1, the same value getValue falls back to.
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new IncrementClickListener(this));
		addView(minus);
		// Width 0 with weight 1 lets the field take all the space the two buttons leave.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	/**
	 * Setting the text also fires the RangeTextWatcher registered in the constructor.
	 */
	public void setCount(int count) {
		input.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(QuantityChangeCallback listener) {
		this.changeListener = listener;
	}

	/** The number typed, 1 when the input is not a number. */
	public int getValue() {
		// "12" gives 12 and "-3" gives -3, while "", "abc" or a number beyond the int range throw
		// and give 1.
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static QuantityChangeCallback getChangeListener(MyRange range) {
		return range.changeListener;
	}

	public static QuantityChangeCallback getIncreaseListener(MyRange range) {
		return range.increaseListener;
	}

	public static QuantityChangeCallback getDecreaseListener(MyRange range) {
		return range.decreaseListener;
	}
}
