/*
 * Lowers a MyRange counter by one, moves the cursor to the end of the text and reports the
 * resulting value to the range's decrease listener, if it has one.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3473680.component.MyRange;

/**
 * 计数器减少事件响应监听器
 *
 */
public final class DecrementClickListener implements View.OnClickListener {
	/**
	 * Range控件
	 */
	private MyRange range;

	/**
	 * 默认构造函数
	 *
	 * @param range
	 */
	public DecrementClickListener(MyRange range) {
		this.range = range;
	}

	/**
	 * On click.
	 *
	 * @param view
	 *            the view
	 */
	@Override
	public void onClick(View view) {
		try {
			int value = Integer.parseInt(MyRange.getInput(range).getText().toString());
			// The counter does not go below 1 here: at 1 or less the text stays as it is, but the
			// listener is still called with the current value.
			if (value > 1) {
				EditText input = MyRange.getInput(range);
				input.setText((value - 1) + "");
				MyRange.getInput(range).setSelection(
						MyRange.getInput(range).getText().length());
			}
			if (MyRange.getDecreaseListener(range) != null) {
				MyRange.getDecreaseListener(range).onQuantityChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Text that is not a whole number, such as empty input, is reset to "1" and the
			// listener is not called.
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
