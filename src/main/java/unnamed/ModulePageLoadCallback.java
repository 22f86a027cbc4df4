/*
 * Action callback whose refresh reports the module page as loaded again, the same step
 * ModulePageContentUpdater ends with.
 */
package unnamed;

import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageLoadCallback implements ActionCallback
{
    public ModulePageLoadCallback(ModulePageView modulePageView)
    {
        this.modulePageView = modulePageView;
    }

    private ModulePageView modulePageView = null;

    @Override
    public final void refresh()
    {
        ModulePageView.onPageLoaded(modulePageView);
    }
}
