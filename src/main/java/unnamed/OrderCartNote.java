/*
 * Holds a status and a remark, which starts as an empty string and is what getText returns.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class OrderCartNote{
    public OrderCartNote(WeShopOrderCartView weShopOrderCartView) {

    }

    public int status;
    String remark = "";

    public String getText() {
        return remark;
    }
}
