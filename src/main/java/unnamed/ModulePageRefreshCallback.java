package unnamed;

import cn.ralrotra.client3473680.view.ModulePageView;

/**
 * Same effect as ModulePageReloadCallback: a refresh request reloads the module page.
 */
public final class ModulePageRefreshCallback implements RefreshCallback
{
    public ModulePageRefreshCallback(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }
    
    private ModulePageView modulePageView = null;

    @Override
    public final void onRefresh()
    {
        ModulePageView.reload(modulePageView);
    }
}
