/*
 * Carries a failed load status from ModulePageLoader's background thread to the result handler,
 * where the module page view handles it along with its activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ModulePageView;

final class ModulePageLoadResultPoster implements Runnable
{
    ModulePageLoadResultPoster(ModulePageLoader loader, LoadResult result)
    {
        this.loader = loader;
        this.result = result;
    }
    
    private ModulePageLoader loader = null;
    private LoadResult result = null;

    @Override
    public final void run()
    {
        loader.modulePageView.handleLoadResult(ModulePageView.getActivity(loader.modulePageView), result);
    }
}
