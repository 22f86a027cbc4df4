/*
 * Refresh callback that reloads the person detail through PersonDetailPageView.reload, passing the
 * view's own activity as the context.
 */
package unnamed;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback
{
    public PersonDetailRefreshCallback(PersonDetailPageView personDetailView)
    {
        this.personDetailView = personDetailView;
    }
    
    private PersonDetailPageView personDetailView = null;

    @Override
    public final void onRefresh()
    {
        PersonDetailPageView.reload(personDetailView, PersonDetailPageView.getActivity(personDetailView));
    }
}
