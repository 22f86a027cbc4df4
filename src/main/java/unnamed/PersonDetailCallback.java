/*
 * Action callback whose refresh has the activity show the person detail result last stored on the
 * view, without loading again.
 */
package unnamed;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

public final class PersonDetailCallback implements ActionCallback
{
    public PersonDetailCallback(PersonDetailPageView personDetailView)
    {
        this.personDetailView = personDetailView;
    }

    private PersonDetailPageView personDetailView = null;

    @Override
    public final void refresh()
    {
        PersonDetailPageView.getActivity(personDetailView).showResult(PersonDetailPageView.getDetailResult(personDetailView));
    }
}
