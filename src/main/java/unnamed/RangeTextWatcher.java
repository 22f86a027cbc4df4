package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3473680.component.MyRange;

/**
 * Range文本框内容修改事件处理器
 *
 */
public final class RangeTextWatcher implements TextWatcher {
	/**
	 * Range
	 */
	private MyRange range;

	/**
	 * 默认构造函数
	 *
	 * @param r
	 */
	public RangeTextWatcher(MyRange r) {
		range = r;
	}

	/**
	 * On text changed.
	 *
	 * @param s
	 *            the s
	 * @param start
	 *            the start
	 * @param before
	 *            the before
	 * @param count
	 *            the count
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text longer than five characters is cut to its first five, so "123456" becomes "12345".
		if (s.length() > 5) {
			MyRange.getInput(range).setText(s.subSequence(0, 5));
		}
		// Empty text is skipped. A value above the maximum is replaced by the maximum, so with max
		// 20, "35" becomes "20".
		if (s.length() != 0
				&& Integer.parseInt(s.toString()) > MyRange.getMax(range)) {
			MyRange.getInput(range).setText(MyRange.getMax(range) + "");
		}
		// Each setText above calls this watcher again with the replaced text.
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}

	/**
	 * Before text changed.
	 *
	 * @param s
	 *            the s
	 * @param start
	 *            the start
	 * @param count
	 *            the count
	 * @param after
	 *            the after
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * After text changed.
	 *
	 * @param s
	 *            the s
	 */
	@Override
	public void afterTextChanged(Editable s) {
		try {
			// The change listener is told only when the text parses as an integer. Empty or
			// non-numeric text is ignored.
			if (MyRange.getChangeListener(range) != null) {
				MyRange.getChangeListener(range).onQuantityChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
			}
		} catch (NumberFormatException ex) {
			return;
		}
	}
}
