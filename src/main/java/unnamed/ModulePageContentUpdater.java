/*
 * Shows a loaded module page either as HTML in the WebView or as native content in the layout,
 * hiding whichever is not used, and then reports the page as loaded. It touches views, so it must
 * run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable
{
    public ModulePageContentUpdater(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }
    
    private ModulePageView modulePageView = null;

    @Override
    public final void run()
    {
        // html must be non-null. A non-empty value selects the WebView path, where
        // ModulePageWebViewClient.onPageFinished clears the loading flag instead of this method.
        if(!ModulePageView.getPageData(modulePageView).html.equals(""))
        {
            ModulePageView.getContentLayout(modulePageView).setVisibility(View.GONE);
            ModulePageView.getWebView(modulePageView).setVisibility(View.VISIBLE);
            
            ModulePageView.getWebView(modulePageView).loadDataWithBaseURL(UrlHelper.getBaseUrl(ModulePageView.getActivity(modulePageView), ""),
                ModulePageView.getPageData(modulePageView).html,
                "text/html",
                "utf-8",
                "");
        }
        else
        {
            ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
            ModulePageView.getContentLayout(modulePageView).setVisibility(View.VISIBLE);
            
            // Zero means no colour was given, so a fully transparent black cannot be applied this
            // way.
            if(ModulePageView.getPageData(modulePageView).backgroundColor != 0)
            {
                ModulePageView.getContentLayout(modulePageView).setBackgroundColor(ModulePageView.getPageData(modulePageView).backgroundColor);
            }
            
            if(ModulePageView.getPageData(modulePageView).backgroundImageUrl != null && !ModulePageView.getPageData(modulePageView).backgroundImageUrl.equals(""))
            {
                // The background image is fetched by an async task, so rendering goes on before it
                // arrives.
                new BackgroundImageTask(ModulePageView.getActivity(modulePageView), ModulePageView.getContentLayout(modulePageView), ModulePageView.getPageData(modulePageView).backgroundImageUrl).execute();
            }
            
            ModulePageView.getRenderer(modulePageView).render(ModulePageView.getPageData(modulePageView), ModulePageView.getActivity(modulePageView));
            
            ModulePageView.setLoading(modulePageView, false);
        }
        
        ModulePageView.onPageLoaded(modulePageView);
    }
}
