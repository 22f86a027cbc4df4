package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.CShakeView;

/**
 * The views of the shaken item.
 */
public final class ShakeViewHolder {
	public final CShakeView shakeView;
	public ImageView image;
	public TextView title;

	public ShakeViewHolder(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	/** A tap on the item's view runs its first action. */
	public void bindClick(android.view.View itemView) {
		itemView.setOnClickListener(new ShakeItemClickListener(this));
	}
}
