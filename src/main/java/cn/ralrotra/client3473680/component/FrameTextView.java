package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleStyle;

/**
 * The text of a module page text cell; kind 1 is a heading, 2 body text.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Headings are bold; colour modes 8 and 9 give the cell their row colour. */
	public void setStyle(ModuleStyle style, int kind, ModulePageLayout.ColorScheme scheme) {
		setTypeface(null, kind == 1 ? Typeface.BOLD : Typeface.NORMAL);
		if (style.colorMode == 8) {
			setBackgroundColor(scheme.evenRowColor);
		} else if (style.colorMode == 9) {
			setBackgroundColor(scheme.evenRowAltColor);
		}
	}
}
