/*
 * Carries a failed load status from PersonDetailLoader's background thread to the view's UI
 * handler, where the person detail view handles it along with its activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

final class PersonDetailLoadResultPoster implements Runnable
{
    PersonDetailLoadResultPoster(PersonDetailLoader loader, LoadResult result)
    {
        this.loader = loader;
        this.result = result;
    }

    private PersonDetailLoader loader = null;
    private LoadResult result = null;

    @Override
    public final void run()
    {
        loader.personDetailView.handleLoadResult(PersonDetailPageView.getActivity(loader.personDetailView), result);
    }
}
