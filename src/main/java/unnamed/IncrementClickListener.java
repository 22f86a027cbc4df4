/*
 * Raises a MyRange counter by one, moves the cursor to the end of the text and reports the
 * resulting value to the range's increase listener, if it has one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.component.MyRange;

/**
 * 计数器增加事件响应监听器
 * 
 */
public final class IncrementClickListener implements View.OnClickListener {
	/**
	 * Range控件
	 */
	private MyRange range;

	/**
	 * 默认构造函数
	 * 
	 * @param r
	 */
	public IncrementClickListener(MyRange r) {
		range = r;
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
			// The value rises only while it is below both 99999 and the range's max. With max 10,
			// 9 becomes 10 and 10 stays 10. The listener is told the current value either way.
			if ((Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999)
					&& (Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange
							.getMax(range))) {
				MyRange.getInput(range).setText(
						(Integer.parseInt(MyRange.getInput(range).getText().toString()) + 1)
								+ "");
			}
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
			if (MyRange.getIncreaseListener(range) != null) {
				MyRange.getIncreaseListener(range).onQuantityChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Text that is not a whole number is reset to "1" and the listener is not called.
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
