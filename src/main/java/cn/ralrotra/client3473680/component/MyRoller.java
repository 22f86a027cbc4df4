package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A roller of a module page: its children (one per item) take turns.
 */
public class MyRoller extends ViewFlipper {
	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
	}
}
