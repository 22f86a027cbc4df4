package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

/**
 * Holds views for either cart row layout. Only the fields of the inflated layout are set; the
 * adapter checks titleView or subtotalView for null to tell the layouts apart.
 */
public final class OrderCartItemHolder {
    /**
     * 购物车中一个对象的存储单元
     */
    TextView badgeView; // 标识
    TextView countView; // 数量
    EditText editText; // 编辑控件
    CartItemTextWatcher noteWatcher; // the watcher of the group the row shows
    TextView discountView; // 折扣
    LinearLayout promoLayout; // 优惠信息
    RelativeLayout promoBox; // 优惠信息容器
    RelativeLayout promoContainer; // 优惠
    TextView promoText; // 优惠名
    TextView priceView; // 价格
    TextView promoAmount;
    TextView subtotalView; // 小计
    TextView titleView;
    TextView unitView;
    TextView noteView;

    OrderCartItemHolder(WeShopOrderCartView weShopOrderCartView) {

    }
}
