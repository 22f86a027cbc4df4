package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the chosen text size (small, medium, large) in "htmlshow" and shows the page with it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private final TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		int style = which == 0 ? android.R.style.TextAppearance_Small : which == 1 ? android.R.style.TextAppearance_Medium : android.R.style.TextAppearance_Large;
		owner.contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", style).commit();
		owner.contentShowView.dialog.dismiss();
		new LoadDataTask(owner.contentShowView).run();
	}
}
