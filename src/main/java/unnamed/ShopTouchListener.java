/*
 * Forwards each dispatched touch on the detail page to the activity's handleTouch. It then sets
 * whether the sliding menu may take touches, based on the gallery's state.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopTouchListener implements DispatchTouchListener {

	private WeShopDetailPageView detailView;

	public ShopTouchListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onTouchEvent(MotionEvent event) {
		WeShopDetailPageView.getActivity(this.detailView).handleTouch();
		// the sliding menu must not react while the gallery is scrolled away from its first item
		if ((WeShopDetailPageView.isGalleryShown(this.detailView)) && (WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition() != 0)) {
			WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(false);
		} else {
			// The menu becomes touchable again when the gallery is hidden or its first item is
			// selected.
			WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(true);
		}
	}
}
