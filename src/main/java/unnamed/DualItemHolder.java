/*
 * Pairs two ListItemInfo entries for one DualItemAdapter row; the second may be null.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class DualItemHolder {
	public ListItemInfo first;
	public ListItemInfo second;

	public DualItemHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
	}
}
