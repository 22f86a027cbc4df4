/*
 * Loads a shop home page in the background and then shows it. The constructor shows a loading
 * dialog, and doInBackground requests the shop index using the action's parameter as the query.
 * onPostExecute either starts an activity with the result or embeds a shop home view in the given
 * layout. It shows an error when the request threw or the status reports failure, and dismisses
 * the dialog at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;

public final class ShopHomeLoader extends AsyncTask
{
  private Context context;

  private ActionItem action;

  private int mode;

  private InnerItem item;

  private LayoutRelative funcLayout;

  private RelativeLayout.LayoutParams params;

  /**
   * onPostExecute reads this field rather than its result argument; it stays null when the request
   * throws.
   */
  private ShopHomeResult shopIndex;

  private Intent intent;

  private LoadingDialog loadingDialog;

  public ShopHomeLoader(Context context, ActionItem action, int mode, InnerItem item, LayoutRelative funcLayout, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.item = item;
    this.funcLayout = funcLayout;
    this.params = params;
    // The dialog appears as soon as the loader is constructed, before execute is called.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  private ShopHomeResult fetchShopHome()
  {
    try
    {
      Context context = this.context;
      String url = this.action.actionParam;
      // The action parameter becomes the query string. For example, "shopId=5" gives
      // "<base>/weshop/shop/wsindex.<extension>?shopId=5", followed by the common parameters.
      url = UrlHelper.getBaseUrl(context, "") + "/weshop/shop/wsindex." + UrlHelper.extension + "?" + url + UrlHelper.getCommonParams(context);
      this.shopIndex = new ShopHomeResult(HttpClient.request(context, url, 0, true, false));
      return this.shopIndex;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.shopIndex;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    ShopHomeResult shopHomeResult = (ShopHomeResult)result;
    if (this.shopIndex != null)
    {
      if (this.shopIndex.status.success)
      {
        // A non-negative mode opens the shop home in a new activity, a negative one embeds it in the layout
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ShopHomeIndex", this.shopIndex);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.item);
          // Unless the action keeps history, the activity gets NO_HISTORY, so it is not kept in
          // the back stack once the user leaves it.
          if (!this.action.keepHistory)
          {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // Mode 0 starts the activity and mode 1 starts it for a result with request code 60234.
          // Any other non-negative mode builds the intent without launching it.
          if (this.mode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.mode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this.context);
          shopHomeView.setLayoutParams(this.params);
          shopHomeView.bind((BaseActivity)this.context, this.action, this.shopIndex);
          this.funcLayout.addView(shopHomeView);
        }
      }
      else
      {
        ActionLauncher.showError((Activity)this.context, this.shopIndex.status.message, this.shopIndex.status);
      }
    }
    else
    {
      // A null shop index means the request threw, so a network-check message is shown instead of
      // a server message.
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_failed_check_network), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(shopHomeResult);
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return fetchShopHome();
  }
}
