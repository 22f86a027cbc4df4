/*
 * Loads a module page off the UI thread and then presents it. The constructor shows a loading
 * dialog, and doInBackground fetches the page through ApiClient. On the UI thread, onPostExecute
 * either launches BaseActivity with the page and item in the intent, or, for a negative mode,
 * builds a ModulePageView into the given layout. A null page or a failed status shows an error
 * instead, and the dialog is dismissed after each of these outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.ModulePageView;

public final class PageLoadTask extends AsyncTask {
    private PageResult loadPage() {
        try {
            // The key is appended directly to actionParam, so "id=3" and "&p=2" give "id=3&p=2".
            // An exception leaves page null, which onPostExecute reports as a network failure.
            page = ApiClient.loadModulePage(context, item.sourceId, item.actionParam + key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }

    protected final Object doInBackground(Object params[]) {
        return loadPage();
    }

    protected final void onPostExecute(Object result) {
        PageResult pageResult = (PageResult)result;
        // The page field is checked rather than the passed result; both hold the same object after
        // loadPage.
        if (page != null) {
            if (page.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", page);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the page leaves no back-stack entry.
                    if (!item.keepHistory) {
                        // Without keepHistory the page leaves no back-stack entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the activity plainly, while mode 1 starts it for a result with
                    // request code 60234.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // A negative mode embeds the page in place: the view takes the supplied layout
                    // params, and the setup cast needs context to be a BaseActivity.
                    ModulePageView pageView = new ModulePageView(context);
                    pageView.setLayoutParams(params);
                    pageView.setup((BaseActivity)context, item, page);
                    layout.addView(pageView);
                }
            } else {
                // A failed status shows the server's message; this cast needs context to be an
                // Activity.
                ActionLauncher.showError((Activity)context, page.status.message, page.status);
            }
        } else {
            ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed_check_network), null);
        }
        // The dialog opened in the constructor is closed here.
        dialog.dismiss();
        super.onPostExecute(pageResult);
    }

    /**
     * Chooses the outcome: 0 starts BaseActivity, 1 starts it for a result, and a negative value
     * embeds the page in the layout.
     */
    private int mode;
    private Intent intent;
    private ActionItem item;
    private InnerItem innerItem;
    private RelativeLayout.LayoutParams params;
    private LoadingDialog dialog;
    private LayoutRelative layout;
    private Context context;
    private String key;
    private PageResult page;

    /**
     * The dialog is shown as soon as the task is built, before execute, so the task has to be
     * created on the UI thread.
     */
    public PageLoadTask(Context context, ActionItem item, String key, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
        this.key = key;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }
}
