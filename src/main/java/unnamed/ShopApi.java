package unnamed;

import android.content.Context;

/** The shop's favourite request: adds the item, or removes it when it is a favourite already. */
public final class ShopApi {
	private ShopApi() {
	}

	public static DetailResult addFavorite(Context context, String data) {
		return new DetailResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/weshop/item/WsFavorite.") + UrlHelper.extension + "?" + data + UrlHelper.getCommonParams(context), 0, false, false));
	}
}
