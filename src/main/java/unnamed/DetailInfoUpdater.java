/*
 * Copies a shop's detail record from a WeShopAroundDetailView onto its views: name and title,
 * logo, opening hours, description, subtitle, phone, embedded page, note and discount badge. It
 * touches views, so it must run on the UI thread. Nothing happens when the record is null.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

public final class DetailInfoUpdater implements Runnable
{
    public DetailInfoUpdater(WeShopAroundDetailView detailView)
    {
        this.detailView = detailView;
    }

    private WeShopAroundDetailView detailView = null;
    
    @Override
    public final void run()
    {
        // Each string field is compared with equals, so every one read here must be non-null; an
        // empty string means the value is absent.
        if(WeShopAroundDetailView.getDetailInfo(detailView) != null)
        {
            // An empty name leaves the name view unchanged and only sets the activity title from a
            // string resource.
            if(!WeShopAroundDetailView.getDetailInfo(detailView).name.equals(""))
            {
                WeShopAroundDetailView.getNameTextView(detailView).setText(WeShopAroundDetailView.getDetailInfo(detailView).name);
                WeShopAroundDetailView.getActivity(detailView).setTitleText(WeShopAroundDetailView.getDetailInfo(detailView).name);
            }
            else
            {
                WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.ViewShopActivityTitle);
            }

            // The logo is requested at 70 by 70; with no URL the logo view keeps whatever it had.
            if(!WeShopAroundDetailView.getDetailInfo(detailView).logoUrl.equals(""))
            {
                WeShopAroundDetailView.getActivity(detailView).imageLoader.displayImage(
                    WeShopAroundDetailView.getActivity(detailView),
                    WeShopAroundDetailView.getDetailInfo(detailView).logoUrl,
                    WeShopAroundDetailView.getLogoImageView(detailView),
                    70,
                    70,
                    "",
                    0);
            }

            // Hours always get a value: after the prefix comes either the hours or the fallback
            // "暂无" (none yet).
            if(!WeShopAroundDetailView.getDetailInfo(detailView).openingHours.equals(""))
            {
                WeShopAroundDetailView.getHoursTextView(detailView).setText("营业时间: " + WeShopAroundDetailView.getDetailInfo(detailView).openingHours);
            }
            else
            {
                WeShopAroundDetailView.getHoursTextView(detailView).setText("营业时间: 暂无");
            }

            // Description, subtitle and note have no fallback, so an empty value leaves earlier
            // text or the layout default in place.
            if(!WeShopAroundDetailView.getDetailInfo(detailView).description.equals(""))
            {
                WeShopAroundDetailView.getDescriptionTextView(detailView).setText(WeShopAroundDetailView.getDetailInfo(detailView).description);
            }

            if(!WeShopAroundDetailView.getDetailInfo(detailView).subtitle.equals(""))
            {
                WeShopAroundDetailView.getSubtitleTextView(detailView).setText(WeShopAroundDetailView.getDetailInfo(detailView).subtitle);
            }

            // An empty phone shows a string resource in place of the number.
            if(!WeShopAroundDetailView.getDetailInfo(detailView).phone.equals(""))
            {
                WeShopAroundDetailView.getPhoneTextView(detailView).setText(WeShopAroundDetailView.getDetailInfo(detailView).phone);
            }
            else
            {
                WeShopAroundDetailView.getPhoneTextView(detailView).setText(R.string.NoSupplyPhoneMessage);
            }

            if(!WeShopAroundDetailView.getDetailInfo(detailView).pageUrl.equals(""))
            {
                WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getDetailInfo(detailView).pageUrl);
            }

            if(!WeShopAroundDetailView.getDetailInfo(detailView).note.equals(""))
            {
                WeShopAroundDetailView.getNoteTextView(detailView).setText(WeShopAroundDetailView.getDetailInfo(detailView).note);
            }

            // Only discount type 1 shows the badge, as "折" on an orange background. Any other type
            // hides it with INVISIBLE, which keeps its space in the layout, and nothing here shows
            // it again.
            switch(WeShopAroundDetailView.getDetailInfo(detailView).discountType)
            {
                case 1:
                {
                    WeShopAroundDetailView.getDiscountTextView(detailView).setText("折");
                    WeShopAroundDetailView.getDiscountTextView(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.btnDeepOrange));
                    break;
                }
                default:
                {
                    WeShopAroundDetailView.getDiscountTextView(detailView).setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }
}
