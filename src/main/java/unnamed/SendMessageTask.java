/*
 * Sends the text from the history view's input box as a new message and reports the result on the
 * view's handler. It builds a WsMsgAdd URL from the base URL, the extension, the view's send query
 * string, the URL-encoded text and the common parameters. A MessageSentUiTask is posted for a
 * failed result and a MessageAddedUiTask for a successful one.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {

    /**
     * The posted UI tasks reach the history view through this field.
     */
    final HistoryLoader presenter;

    public SendMessageTask(HistoryLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.presenter.historyView);
            String queryString = WeShopMessageHistroyListView.getSendParams(this.presenter.historyView).queryString;
            String message = WeShopMessageHistroyListView.getInputBox(this.presenter.historyView).getText();
            StringBuilder url = new StringBuilder(
                    UrlHelper.getBaseUrl(activity, "")).append("/weshop/user/WsMsgAdd.")
                    .append(UrlHelper.extension).append("?")
                    .append(queryString).append("&Msg=")
                    .append(URLEncoder.encode(message))
                    .append(UrlHelper.getCommonParams(activity));
            MessageSendResult sendResult = new MessageSendResult(
                    HttpClient.request(activity, url.toString(), 0, true, false));
            // Posting keeps the list and input-box changes on the handler's thread.
            if (!sendResult.result.success) {
                WeShopMessageHistroyListView.getHandler(this.presenter.historyView).post(new MessageSentUiTask(this, sendResult));
            } else {
                WeShopMessageHistroyListView.getHandler(this.presenter.historyView).post(new MessageAddedUiTask(this, sendResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
