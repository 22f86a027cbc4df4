/*
 * Loads a kid-2 page by appending "&kid=2" to the action parameter and asking ApiClient for the
 * stored kid-2 page with a fixed 20. Unlike the kid-3 and kid-4 loads, it sets the page index,
 * page count and last-page flag itself before posting the update task. A failed status or an
 * exception posts the failure task instead.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 获取kid=2的数据，结果交给PersonalCenterKid2UpdateTask在主线程处理
 */
public final class PersonalCenterKid2LoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterKid2LoadTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // For example, an action parameter of "a=1" becomes "a=1&kid=2", and a null parameter
            // becomes the text "null" through String.valueOf.
            final String query = new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActionItem(this.view).actionParam)).append("&kid=2").toString();
            final HomePageData result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), query, WeShopPersonalCenterView.getKid2Page(this.view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.setKid2Page(this.view, result.pageInfo.pageIndex);
                WeShopPersonalCenterView.setKid2PageCount(this.view, result.pageInfo.pageCount);
                // isLastPage is true only when the returned index equals the count, as with page 5
                // of 5.
                if (WeShopPersonalCenterView.getKid2Page(this.view) == WeShopPersonalCenterView.getKid2PageCount(this.view))
                    WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
                else
                    WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid2UpdateTask(this, result));
            } else {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid2FailureTask(this));
            }
        } catch (final Exception e) {
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid2FailureTask(this));
            e.printStackTrace();
        }
    }
}
