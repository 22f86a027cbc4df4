/*
 * Holds an index, a label and a title; the cart adapter shows the title of a group's first entry.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class OrderCartItemInfo {
    public int index;
    public String label;
    public String title;

    public OrderCartItemInfo(WeShopOrderCartView orderCartView) {
    }
}
