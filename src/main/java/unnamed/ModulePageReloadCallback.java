package unnamed;

import cn.ralrotra.client3473680.view.ModulePageView;

/**
 * A refresh request reloads the module page.
 */
public final class ModulePageReloadCallback implements RefreshCallback
{
    public ModulePageReloadCallback(ModulePageView modulePageView)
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
