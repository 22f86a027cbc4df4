/*
 * Applies a logistics query result to WeShopLogisticView. On success it walks the items in order
 * and gives each one a day label, or an empty label when it has the same date as the previous
 * labeled item. The view's year, month and day fields hold that previous date between steps. It
 * then hands the items to the adapter, resets the stored date to today, and fills the countdown
 * text with the days and hours since the last item's time. On failure it only posts a
 * LogisticBindTask.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticRefreshTask implements Runnable {

    /**
     * LogisticBindTask reads the view through this field as well.
     */
    final LogisticQueryRunnable loader;

    final LogisticResult result;

    LogisticRefreshTask(final LogisticQueryRunnable loader, final LogisticResult result) {
        super();
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            String dateString;
            for (int i = 0; i < this.result.data.items.size(); i++) {
                // Each item has its own try, so an item whose time fails to parse keeps its old
                // day label and the loop goes on.
                try {
                    final LogisticItem item = (LogisticItem) this.result.data.items.get(i);

                    final Date date = WeShopLogisticView.getDateFormat(
                            loader.listener.view).parse(
                            item.time);
                    // The first item is always labeled and seeds the stored date for the
                    // comparisons that follow.
                    if (i == 0) {
                        WeShopLogisticView.setYear(this.loader.listener.view,
                                date.getYear());
                        WeShopLogisticView.setMonth(this.loader.listener.view,
                                date.getMonth());
                        WeShopLogisticView.setDay(this.loader.listener.view,
                                date.getDate());
                        dateString = item.time;
                        // The label is the text between the first "-" and the first space. For a
                        // time written as year-month-day, a space, then the clock time, that is
                        // the month-day part.
                        item.day = dateString.substring(
                                dateString.indexOf("-") + 1,
                                dateString.indexOf(" "));
                    } else {
                        // An item with the same year, month and day of the month as the stored date gets
                        // an empty label. Otherwise it is labeled and becomes the new stored date.
                        if (WeShopLogisticView.getYear(
                                this.loader.listener.view) == date.getYear()
                                && WeShopLogisticView
                                        .getMonth(this.loader.listener.view) == date
                                        .getMonth()
                                && WeShopLogisticView.getDay(
                                        this.loader.listener.view) == date.getDate()) {
                            // An empty label makes LogisticAdapter hide the day view for this row.
                            item.day = "";
                        } else {
                            WeShopLogisticView.setYear(this.loader.listener.view,
                                    date.getYear());
                            WeShopLogisticView.setMonth(this.loader.listener.view,
                                    date.getMonth());
                            WeShopLogisticView.setDay(this.loader.listener.view,
                                    date.getDate());
                            dateString = item.time;
                            item.day = dateString.substring(
                                    dateString.indexOf("-") + 1,
                                    dateString.indexOf(" "));
                        }
                        // Only items that start a new date are checked for the today/yesterday
                        // text. The first item never gets it, because this check is outside the i
                        // == 0 branch.
                        if (!item.day.equals("")) {
                            // Compared field by field, so the time of day does not matter. Only
                            // the year, month and day of the month must match.
                            final Date now = new Date();
                            if (date.getYear() == now.getYear()
                                    && date.getMonth() == now.getMonth()
                                    && date.getDate() == now.getDate()) {
                                item.day = WeShopLogisticView.getResources(loader.listener.view).getString(
                                                R.string.common_today);
                            }
                            // the day after this entry is today
                            final CalendarDate nextDay = new CalendarDate(date);
                            // CalendarDate moves the date forward one day, which also handles the
                            // change of month or year.
                            nextDay.addDays(1);
                            if (nextDay.getYear() == now.getYear()
                                    && nextDay.getMonth() == now.getMonth()
                                    && nextDay.getDay() == now.getDate()) {
                                item.day = WeShopLogisticView.getResources(loader.listener.view).getString(R.string.common_yesterday);
                            }
                        }
                    }
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
            }
            // The items now carry their labels, so they reach the adapter only after the loop.
            WeShopLogisticView.getAdapter(this.loader.listener.view).setItems(
                    this.result.data.items);
            WeShopLogisticView.getAdapter(this.loader.listener.view)
                    .notifyDataSetChanged();
            try {
                // An empty list skips the countdown, since it has no last item to measure from.
                if (this.result.data.items.size() > 0) {
                    // The stored date is overwritten with today once labeling is done.
                    final Date now = new Date();
                    WeShopLogisticView.setYear(this.loader.listener.view,
                            now.getYear());
                    WeShopLogisticView.setMonth(this.loader.listener.view,
                            now.getMonth());
                    WeShopLogisticView.setDay(this.loader.listener.view,
                            now.getDate());
                    // Uses the last item in the list as the start of the countdown.
                    final Date lastDate = WeShopLogisticView.getDateFormat(
                            this.loader.listener.view).parse(
                            ((LogisticItem) this.result.data.items.get(
                                    this.result.data.items.size() - 1)).time);
                    // Whole days, truncated: a gap of 50 hours gives days = 2.
                    final long days = (now.getTime() - lastDate.getTime()) / 1000
                            / 24 / 60 / 60;
                    // Leftover whole hours after the full days. For a 50-hour gap this gives 50 -
                    // 2 * 24 = 2.
                    final long hours = (now.getTime() - lastDate.getTime()) / 1000
                            / 60 / 60 - days * 24;
                    // In the text template, "#" becomes the day count and "*" becomes the hour
                    // count, at every place they occur.
                    WeShopLogisticView.getCountdownText(
                            this.loader.listener.view).setText(
                            WeShopLogisticView.getResources(this.loader.listener.view).getString(R.string.module_logistic_countdowntext_text)
                                    .replace("#", String.valueOf(days)).replace("*",
                                            String.valueOf(hours)));
                }
            } catch (final ParseException e2) {
                e2.printStackTrace();
            }
        } else {

            // The success branch changes the adapter and a text view directly, so it relies on
            // running on the UI thread. Only this failure path posts to the view's UI handler.
            WeShopLogisticView.getUiHandler(this.loader.listener.view).post(
                    new LogisticBindTask(this));
        }
    }

}
