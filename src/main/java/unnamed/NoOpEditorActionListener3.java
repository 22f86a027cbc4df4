/*
 * Editor action listener that ignores its ActionView and returns false, leaving each editor action
 * to the TextView's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.ActionView;

public final class NoOpEditorActionListener3 implements TextView.OnEditorActionListener {
	public NoOpEditorActionListener3(ActionView v) {}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

}
