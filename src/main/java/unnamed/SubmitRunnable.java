/*
 * Runs on the background thread started by SubmitClickListener and sends the evaluation: the typed
 * text plus the comma-joined picture ids. Depending on the action item, it either publishes a
 * comment through ApiClient or calls the order-finish URL directly through HttpClient. Every
 * outcome (success, server failure or exception) is posted to the view's handler as a Runnable, so
 * the alerts, toasts and activity calls run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
    final SubmitClickListener clickListener;
    private String picIds;

    SubmitRunnable(SubmitClickListener submitClickListener, String picIds) {
        this.clickListener = submitClickListener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String msgStr = WeShopEvaluationView.getInputEdit(this.clickListener.evalView).getText().toString();
            // Empty text with pictures gets the default message; empty text with no pictures is
            // sent empty.
            if (msgStr.equals("") && !this.picIds.equals("")) {
                msgStr = WeShopEvaluationView.getActivity(this.clickListener.evalView).getString(R.string.evaluation_default_text);
            }
            if (this.clickListener.actionItem.isComment) {
                PublishResult result = ApiClient.publishComment(WeShopEvaluationView.getActivity(this.clickListener.evalView), 0, msgStr, 0, 0, 0, this.picIds, WeShopEvaluationView.getOrderParams(this.clickListener.evalView));
                // Success posts EvaluationSubmittedRunnable, a different class from the
                // SubmitFinishRunnable used on the order-finish path.
                if (!result.status.success) {
                    WeShopEvaluationView.getHandler(this.clickListener.evalView).post(new ShowResultMsgRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(this.clickListener.evalView).post(new EvaluationSubmittedRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(this.clickListener.evalView);
                // The URL reads base, then path with the configured extension and "?", then the
                // order parameters, then msg and PicIds, then the common parameters.
                StringBuilder url = new StringBuilder();
                url.append(UrlHelper.getBaseUrl(activity, ""));
                url.append("/weshop/order/WsOrderFinish.").append(UrlHelper.extension).append("?");
                url.append(WeShopEvaluationView.getOrderParams(this.clickListener.evalView));
                // URLEncoder.encode(String) uses the platform default charset, turns spaces into
                // "+" and turns the commas of the id list into "%2C".
                url.append("&msg=").append(URLEncoder.encode(msgStr));
                url.append("&PicIds=").append(URLEncoder.encode(this.picIds));
                url.append(UrlHelper.getCommonParams(activity));
                // Only the StatusInfo object of the reply is read. An exception anywhere in this
                // block lands in the catch below and becomes an alert.
                LoadResult status = new LoadResult(HttpClient.request(activity, url.toString(), 0, true, false).getObject("StatusInfo"));
                if (!status.success) {
                    WeShopEvaluationView.getHandler(this.clickListener.evalView).post(new ShowStatusMsgRunnable(this, status));
                } else {
                    WeShopEvaluationView.getHandler(this.clickListener.evalView).post(new SubmitFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            WeShopEvaluationView.getHandler(this.clickListener.evalView).post(new ShowErrorRunnable(this, e));
        }
    }
}
