/*
 * Applies a shipping-fee result on the view's handler thread. On success, it matches each fee
 * entry by index to the first item of each cart item group, sets that item's title and label,
 * refreshes the cart adapter, passes qualifying fees to the view and rewrites the total price. On
 * failure, it shows the status message.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightUpdater
  implements Runnable
{
  private FreightCalculator calculator;
  private ShippingFeeResult result;

  FreightUpdater(FreightCalculator calculator, ShippingFeeResult result)
  {
    this.calculator = calculator;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.calculator.handler.cartView.itemGroups.size(); i++)
      {
        // Only the first item of each group carries the freight text, so every group must hold at
        // least one item.
        OrderCartItemInfo firstItem = (OrderCartItemInfo)((ArrayList)this.calculator.handler.cartView.itemGroups.get(i)).get(0);
        for (int j = 0; j < this.result.items.size(); j++)
        {
          if (firstItem.index == ((ShippingFeeItem)this.result.items.get(j)).index)
          {
            // Codes -1 and 0 show a fixed freight title with the server message as the label. Code
            // 1 shows the message as the title and the formatted fee as the label. Any other code
            // leaves the item unchanged.
            switch (((ShippingFeeItem)this.result.items.get(j)).shippingFee.code)
            {
              case -1:
              case 0:
                firstItem.title = WeShopOrderCartView.getActivity(this.calculator.handler.cartView).getResources().getString(R.string.freight_title);
                firstItem.label = ((ShippingFeeItem)this.result.items.get(j)).shippingFee.message;
                break;
              case 1:
                firstItem.title = ((ShippingFeeItem)this.result.items.get(j)).shippingFee.message;
                firstItem.label = ((ShippingFeeItem)this.result.items.get(j)).shippingFee.fee.format();
                break;
              default:
                break;
            }
          }
        }
      }
      WeShopOrderCartView.getCartAdapter(this.calculator.handler.cartView).notifyDataSetChanged();
      for (int k = 0; k < this.result.items.size(); k++)
      {
        ShippingFee shippingFee = ((ShippingFeeItem)this.result.items.get(k)).shippingFee;
        // Only entries with a positive code and a non-empty amount are passed on, parsed as a
        // double. For example, code 1 with amount "8.5" passes 8.5 to updateShippingFee.
        if ((shippingFee.code > 0) && (shippingFee.fee != null) && (shippingFee.fee.amount != null) && (!shippingFee.fee.amount.equals("")))
        {
          WeShopOrderCartView.updateShippingFee(this.calculator.handler.cartView, Double.parseDouble(shippingFee.fee.amount));
        }
      }
      // The total is goods minus discounts plus shipping, formatted to two decimals. For example,
      // 100.00 goods, 10.00 discount and 8.50 freight display the price prefix followed by
      // "98.50".
      WeShopOrderCartView.getTotalPriceView(this.calculator.handler.cartView).setText(WeShopOrderCartView.getPricePrefix(this.calculator.handler.cartView) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getGoodsTotal(this.calculator.handler.cartView) - WeShopOrderCartView.getDiscountTotal(this.calculator.handler.cartView) + WeShopOrderCartView.getShippingFee(this.calculator.handler.cartView))));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.calculator.handler.cartView, WeShopOrderCartView.getActivity(this.calculator.handler.cartView), this.result.status.message);
    }
  }
}
