/*
 * UI step after a successful send. It decides whether the new message shows its time, appends the
 * message and refreshes the list, then empties the input box. The time is cleared when it is under
 * 20 minutes after the view's stored last time. The stored last time is then set to this message's
 * time.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddedUiTask implements Runnable {
    private SendMessageTask task;

    private MessageSendResult result;

    MessageAddedUiTask(SendMessageTask task, MessageSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // With no stored time the baseline stays 0, so the gap is huge and the time is kept.
            long lastTime = 0;
            if (WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView) != null
                    && !WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView).equals(
                            "")) {
                lastTime = WeShopMessageHistroyListView.getTimeFormat(this.task.presenter.historyView).parse(
                        WeShopMessageHistroyListView.getLastTime(this.task.presenter.historyView)).getTime();
            }
            long currentTime = WeShopMessageHistroyListView.getTimeFormat(this.task.presenter.historyView).parse(
                    this.result.message.time).getTime();
            // Whole minutes, truncated. A gap of 19 min 59 s gives 19, so the time is hidden,
            // while a gap of exactly 20 min keeps it.
            long cha = (currentTime - lastTime) / 1000 / 60;
            // The raw time is stored before it may be cleared below, so the next message is
            // measured from this one.
            WeShopMessageHistroyListView.setLastTime(this.task.presenter.historyView,
                    this.result.message.time);
            if (cha < 20) {
                this.result.message.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The message is added even when parsing fails. In that case its time text is left
        // unchanged.
        WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView).add(
                this.result.message);
        // The first message creates the adapter and attaches it. Later ones only notify the
        // adapter and jump to the last row.
        if (this.task.presenter.historyView.adapter == null) {
            this.task.presenter.historyView.adapter = new MessageAdapter(this.task.presenter.historyView,
                    WeShopMessageHistroyListView.getActivity(this.task.presenter.historyView),
                    WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView));
            WeShopMessageHistroyListView.getListView(this.task.presenter.historyView).setAdapter(
                    this.task.presenter.historyView.adapter);
        } else {
            this.task.presenter.historyView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.presenter.historyView).setSelection(
                    WeShopMessageHistroyListView.getMessages(this.task.presenter.historyView).size() - 1);
        }
        // The input box is cleared only after the message is in the list.
        WeShopMessageHistroyListView.getInputBox(this.task.presenter.historyView).setMessage("");
    }
}
