/*
 * Loads a person's detail on a background thread, using the person info stored on the view, and
 * routes the outcome. Success shows the items and ends loading, a failure status is posted to the
 * UI handler, and an exception posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable
{
    public PersonDetailLoader(PersonDetailPageView personDetailView)
    {
        this.personDetailView = personDetailView;
    }
    
    final PersonDetailPageView personDetailView;

    @Override
    public final void run()
    {
        // A run started while another is in progress does nothing. The flag is cleared on success
        // and on an exception, but a failure status leaves it set after this run.
        if(!PersonDetailPageView.isLoading(personDetailView))
        {
            PersonDetailPageView.setLoading(personDetailView, true);

            ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
            try
            {
                // The literal arguments are passed as they stand, and the person info object is
                // passed whole as well as split into its user id, module id and extra fields.
                PersonDetailPageView.setDetailResult(personDetailView,
                        ApiClient.loadPersonDetail(PersonDetailPageView.getActivity(personDetailView),
                                PersonDetailPageView.getPersonInfo(personDetailView).userId,
                                PersonDetailPageView.getPersonInfo(personDetailView).moduleId,
                                "",
                                PersonDetailPageView.getPersonInfo(personDetailView).extra,
                                1,
                                0,
                                "",
                                "",
                                200,
                                PersonDetailPageView.getPersonInfo(personDetailView),
                                true));

                ApiClient.debug("ZhuiDebug", "EndLoadingHtml");

                if(PersonDetailPageView.getDetailResult(personDetailView).loadResult.success)
                {
                    PersonDetailPageView.showDetail(personDetailView, PersonDetailPageView.getActivity(personDetailView), PersonDetailPageView.getDetailResult(personDetailView).info.items);

                    PersonDetailPageView.setLoading(personDetailView, false);
                    PersonDetailPageView.getProgressDialog(personDetailView).dismiss();
                }
                else
                {
                    final LoadResult loadResult = PersonDetailPageView.getDetailResult(personDetailView).loadResult;
                    final PersonDetailLoader loader = this;

                    PersonDetailPageView.getUiHandler(personDetailView).post(new PersonDetailLoadResultPoster(loader, loadResult));
                }
            }
            catch (Exception exception)
            {
                // On an exception the flag is cleared and the progress dialog is dismissed before
                // the error dialog is posted, so its retry button can start the loader again.
                exception.printStackTrace();
                PersonDetailPageView.setLoading(personDetailView, false);
                
                PersonDetailPageView.getProgressDialog(personDetailView).dismiss();
                
                final Exception e = exception;
                final PersonDetailLoader taskLoader = this;

                PersonDetailPageView.getUiHandler(personDetailView).post(new PersonDetailErrorDialog(taskLoader, e));
            }
        }
    }
}
