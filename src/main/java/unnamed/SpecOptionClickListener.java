/*
 * Handles clicks on the second-spec options of the detail page's SKU panel. A click toggles the
 * tapped option, keeps at most one checked and records its index. It then disables any first-spec
 * option whose combination with that choice has no SKU. When both indexes are set, it shows that
 * SKU's stock, caps the quantity picker, and updates unit price, total and SKU id. With no second
 * choice, it falls back to the base price and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.MyBorderTextView;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class SpecOptionClickListener implements View.OnClickListener {
    private WeShopDetailPageView page;
    
    public SpecOptionClickListener(WeShopDetailPageView view) {
        page = view;
    }
    
    public final void onClick(View v) {
        final MyBorderTextView option = (MyBorderTextView) v;
        // Unchecking clears the second index and the stock text, and re-enables every first-spec
        // option, since no pairing restricts them any more.
        if (option.isChecked()) {
            option.setChecked(false);
            WeShopDetailPageView.setSecondSpecIndex(page, -1);
            WeShopDetailPageView.getStockText(page).setText("");
            option.invalidate();
            for (final MyBorderTextView o : WeShopDetailPageView.getFirstSpecViews(page)) {
                o.setEnabled(true);
            }
        }
        else {
            // Selecting walks all second-spec views, so the previously checked one is cleared and
            // only the tapped view ends up checked.
            for (int i = 0; i < WeShopDetailPageView.getSecondSpecViews(page).length; i++) {
                if (v != WeShopDetailPageView.getSecondSpecViews(page)[i]) {
                    WeShopDetailPageView.getSecondSpecViews(page)[i].setChecked(false);
                    WeShopDetailPageView.getSecondSpecViews(page)[i].invalidate();
                }
                else {
                    WeShopDetailPageView.getSecondSpecViews(page)[i].setChecked(true);
                    WeShopDetailPageView.setSecondSpecIndex(page, i);
                    WeShopDetailPageView.getSecondSpecViews(page)[i].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getSecondSpecIndex(page) != -1) {
            // skus is a flat row-major grid indexed by first index times specValues.size() plus
            // second index. With 3 values, a null at 1*3+2 = 5 disables first option 1 while
            // second option 2 is chosen.
            for (int j = 0; j < WeShopDetailPageView.getDetail(page).sku.specGroups.size(); j++) {
                if (WeShopDetailPageView.getDetail(page).sku.skus[WeShopDetailPageView.getDetail(page).sku.specValues.size() * j + WeShopDetailPageView.getSecondSpecIndex(page)] == null) {
                    WeShopDetailPageView.getFirstSpecViews(page)[j].setEnabled(false);
                }
                else {
                    WeShopDetailPageView.getFirstSpecViews(page)[j].setEnabled(true);
                }
            }
            if (WeShopDetailPageView.getFirstSpecIndex(page) != -1) {
                // The # placeholder in the stock string is replaced with the count, and the picker
                // maximum is set to the same stock.
                final int stock = WeShopDetailPageView.getDetail(page).sku.skus[WeShopDetailPageView.getFirstSpecIndex(page) * WeShopDetailPageView.getDetail(page).sku.specValues.size() + WeShopDetailPageView.getSecondSpecIndex(page)].stock;
                WeShopDetailPageView.getStockText(page).setText(WeShopDetailPageView.getActivity(page).getString(R.string.spec_selector_stock).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(page).setMax(stock);
                // Prices arrive as strings; Double.parseDouble throws NumberFormatException on a
                // non-numeric value, and this handler does not catch it.
                WeShopDetailPageView.setUnitPrice(page, Double.parseDouble(WeShopDetailPageView.getDetail(page).sku.skus[WeShopDetailPageView.getFirstSpecIndex(page) * WeShopDetailPageView.getDetail(page).sku.specValues.size() + WeShopDetailPageView.getSecondSpecIndex(page)].price));
                // The total is unit price times the picker's current value, with two decimals
                // after the price label; for example, 12.5 times 3 shows the label followed by
                // 37.50.
                WeShopDetailPageView.getTotalPriceText(page).setText(WeShopDetailPageView.getDetail(page).sku.price.label + String.format("%.2f", WeShopDetailPageView.getUnitPrice(page) * WeShopDetailPageView.getQuantityPicker(page).getValue()));
                WeShopDetailPageView.setSkuId(page, (long) WeShopDetailPageView.getDetail(page).sku.skus[WeShopDetailPageView.getFirstSpecIndex(page) * WeShopDetailPageView.getDetail(page).sku.specValues.size() + WeShopDetailPageView.getSecondSpecIndex(page)].id);
            }
        }
        else {
            // Without a second choice, no SKU is chosen even if a first choice is set. The picker
            // gets a 99999 ceiling, and price and SKU id revert to the item's base price and -1.
            WeShopDetailPageView.getQuantityPicker(page).setMax(99999);
            WeShopDetailPageView.setUnitPrice(page, Double.parseDouble(WeShopDetailPageView.getDetail(page).sku.price.value));
            WeShopDetailPageView.getTotalPriceText(page).setText(WeShopDetailPageView.getDetail(page).sku.price.label + String.format("%.2f", WeShopDetailPageView.getUnitPrice(page) * WeShopDetailPageView.getQuantityPicker(page).getValue()));
            WeShopDetailPageView.setSkuId(page, -1L);
        }
    }
}
