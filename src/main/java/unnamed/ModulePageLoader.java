/*
 * Loads a module page's data on a background thread and routes the outcome. Success shows the
 * page, a failure status is posted to the result handler, and an exception posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageLoader implements Runnable
{
    public ModulePageLoader(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }
    
    final ModulePageView modulePageView;

    @Override
    public final void run()
    {
        try
        {
            // The loading flag makes an overlapping run do nothing. On success the flag stays set
            // here; ModulePageContentUpdater and ModulePageWebViewClient.onPageFinished clear it.
            if(!ModulePageView.isLoading(modulePageView))
            {
                ModulePageView.setLoading(modulePageView, true);

                ModulePageView.setPageData(modulePageView,
                        ApiClient.loadModulePage(ModulePageView.getActivity(modulePageView),
                                ModulePageView.getModuleId(modulePageView),
                                ModulePageView.getModuleArgs(modulePageView)));

                if(ModulePageView.getPageData(modulePageView).status.success)
                {
                    ModulePageView.showPage(modulePageView);
                    ModulePageView.getProgressDialog(modulePageView).dismiss();
                }
                else
                {
                    final LoadResult loadResult = ModulePageView.getPageData(modulePageView).status;
                    final ModulePageLoader loader = this;

                    ModulePageView.getResultHandler(modulePageView).post(new ModulePageLoadResultPoster(loader, loadResult));
                }
            }
        }
        catch (Exception exception)
        {
            // On an exception the flag is cleared and the progress dialog is dismissed before the
            // error dialog is posted, so a retry can pass the guard.
            exception.printStackTrace();
            ModulePageView.setLoading(modulePageView, false);
            ModulePageView.getProgressDialog(modulePageView).dismiss();

            ModulePageView.getResultHandler(modulePageView).post(new ModulePageErrorDialog(this, exception));
        }
    }
}
