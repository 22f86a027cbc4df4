package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutRelative;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;

/**
 * Loads the shop home data in the background, then either opens it in a new activity or embeds it
 * in a layout, depending on mode.
 */
public final class ShopHomeLoader extends AsyncTask
{
  private Context context;

  private ActionItem action;

  private int mode;

  private InnerItem item;

  private LayoutRelative funcLayout;

  private RelativeLayout.LayoutParams params;

  private ShopHomeResult shopIndex;

  private Intent intent;

  private LoadingDialog loadingDialog;

  public ShopHomeLoader(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.action = paramActionItem;
    this.mode = paramInt;
    this.item = paramInnerItem;
    this.funcLayout = paramLayoutRelative;
    this.params = paramLayoutParams;
    // The loading dialog appears as soon as the task is built and is dismissed in onPostExecute on
    // every path.
    this.loadingDialog = LoadingDialog.create(paramContext);
    this.loadingDialog.show();
  }

  /**
   * Returns null when the request throws, and onPostExecute then shows a generic load error.
   */
  private ShopHomeResult fetchShopHome()
  {
    try
    {
      Context localContext = this.context;
      String str = this.action.actionParam;
      // The action parameter goes right after "?", so it must already be a query string. For
      // example, "id=5" gives ".../wsindex.<suffix>?id=5" followed by the shared query.
      str = UrlHelper.getBaseUrl(localContext, "") + "/weshop/shop/wsindex." + UrlHelper.pageSuffix + "?" + str + UrlHelper.getQuery(localContext);
      this.shopIndex = new ShopHomeResult(HttpClient.request(localContext, str, 0, true, false));
      return this.shopIndex;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.shopIndex;
  }

  /**
   * Reads the stored shopIndex rather than the argument, and both refer to the same result.
   */
  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ShopHomeResult localShopHomeResult = (ShopHomeResult)paramObject;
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
          if (!this.action.keepHistory)
          {
            // FLAG_ACTIVITY_NO_HISTORY keeps the opened page off the back stack unless the action
            // asks to keep the task.
            this.intent.setFlags(1073741824);
          }
          // Only modes 0 and 1 start the activity, and mode 1 expects a result under request code
          // 60234.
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
          WeShopShopHomeView localWeShopShopHomeView = new WeShopShopHomeView(this.context);
          localWeShopShopHomeView.setLayoutParams(this.params);
          // Embedding requires the context to be a BaseActivity.
          localWeShopShopHomeView.bind((BaseActivity)this.context, this.action, this.shopIndex);
          this.funcLayout.addView(localWeShopShopHomeView);
        }
      }
      else
      {
        // Both error paths cast the context to Activity.
        ActionLauncher.showMessage((Activity)this.context, this.shopIndex.status.message, this.shopIndex.status);
      }
    }
    else
    {
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed_check_network), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(localShopHomeResult);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchShopHome();
  }
}
