/*
 * Handles clicks on the first-spec options of the detail page's SKU panel and keeps at most one
 * checked. For multi-spec items, a selection asks the page to update the second-spec options. Once
 * a SKU is determined, it shows stock, caps the quantity picker, and sets unit price, total and
 * SKU id. A SKU is determined by both indexes, or by the first alone for single-spec items.
 * Clearing the first choice returns to the base price with SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.MyBorderTextView;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class SpecSelectClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    
    public SpecSelectClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    
    public final void onClick(View v) {
        MyBorderTextView option = (MyBorderTextView) v;
        // Unchecking clears the first index, SKU id and stock text; for multi-spec items, every
        // second-spec option is re-enabled because no first choice restricts them.
        if (option.isChecked()) {
            option.setChecked(false);
            WeShopDetailPageView.setFirstSpecIndex(view, -1);
            WeShopDetailPageView.setSkuId(view, -1L);
            WeShopDetailPageView.getStockText(view).setText("");
            option.invalidate();
            if (WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                for (final MyBorderTextView o : WeShopDetailPageView.getSecondSpecViews(view)) {
                    o.setEnabled(true);
                }
            }
        } else {
            // Only the tapped view stays checked; every other first-spec option is cleared and
            // redrawn.
            for (int i = 0; i < WeShopDetailPageView.getFirstSpecViews(view).length; i++) {
                if (v != WeShopDetailPageView.getFirstSpecViews(view)[i]) {
                    WeShopDetailPageView.getFirstSpecViews(view)[i].setChecked(false);
                    WeShopDetailPageView.getFirstSpecViews(view)[i].invalidate();
                }
                else {
                    WeShopDetailPageView.getFirstSpecViews(view)[i].setChecked(true);
                    WeShopDetailPageView.setFirstSpecIndex(view, i);
                    WeShopDetailPageView.getFirstSpecViews(view)[i].invalidate();
                }
            }
        }
        if (WeShopDetailPageView.getFirstSpecIndex(view) != -1) {
            if (WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                // Lets the page adjust the second-spec options for the new first choice before the
                // SKU lookup below.
                WeShopDetailPageView.updateSecondSpecViews(view);
            }
            // A single-spec item needs only the first choice, while a multi-spec item waits until
            // a second choice is also set.
            if (WeShopDetailPageView.getSecondSpecIndex(view) != -1 || !WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                final SkuItem[] skus = WeShopDetailPageView.getDetail(view).sku.skus;
                // Row size is specValues.size() for multi-spec items and 1 otherwise, so
                // single-spec SKUs are indexed by the first choice alone. First 2 gives skus[2];
                // first 1 and second 3 with 4 values give skus[1*4+3] = skus[7].
                final int offset = WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetail(view).sku.multiSpec ? WeShopDetailPageView.getDetail(view).sku.specValues.size() : 1);
                int column;
                if (WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                    column = WeShopDetailPageView.getSecondSpecIndex(view);
                } else {
                    column = 0;
                }
                final int stock = skus[offset + column].stock;
                WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.spec_selector_stock).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getQuantityPicker(view).setMax(stock);
                final WeShopDetailPageView page = view;
                // The same grid index is computed again for the price and once more for the SKU
                // id, so all three lookups must follow this layout.
                final SkuItem[] skus2 = WeShopDetailPageView.getDetail(view).sku.skus;
                final int offset2 = WeShopDetailPageView.getFirstSpecIndex(view) * (WeShopDetailPageView.getDetail(view).sku.multiSpec ? WeShopDetailPageView.getDetail(view).sku.specValues.size() : 1);
                int column2;
                if (WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                    column2 = WeShopDetailPageView.getSecondSpecIndex(view);
                } else {
                    column2 = 0;
                }
                // Prices arrive as strings; Double.parseDouble throws NumberFormatException on a
                // non-numeric value, and this handler does not catch it.
                WeShopDetailPageView.setUnitPrice(page, Double.parseDouble(skus2[offset2 + column2].price));
                // The total is unit price times the picker's current value, shown with two
                // decimals after the price label.
                WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getDetail(view).sku.price.label + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getQuantityPicker(view).getValue()));
                final WeShopDetailPageView page2 = view;
                final SkuItem[] skus3 = WeShopDetailPageView.getDetail(view).sku.skus;
                final int firstIndex = WeShopDetailPageView.getFirstSpecIndex(view);
                final int rowSize = WeShopDetailPageView.getDetail(view).sku.multiSpec ? WeShopDetailPageView.getDetail(view).sku.specValues.size() : 1;
                int column3 = 0;
                if (WeShopDetailPageView.getDetail(view).sku.multiSpec) {
                    column3 = WeShopDetailPageView.getSecondSpecIndex(view);
                }
                WeShopDetailPageView.setSkuId(page2, (long) skus3[rowSize * firstIndex + column3].id);
            }
        }
        else {
            // With the first choice cleared, the picker gets a 99999 ceiling, the unit price
            // returns to the item's base price value and the SKU id becomes -1.
            WeShopDetailPageView.getQuantityPicker(view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(view, Double.parseDouble(WeShopDetailPageView.getDetail(view).sku.price.value));
            WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getDetail(view).sku.price.label + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getQuantityPicker(view).getValue()));
            WeShopDetailPageView.setSkuId(view, -1L);
        }
    }
}
