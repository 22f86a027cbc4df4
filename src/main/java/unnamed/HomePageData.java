package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a user's home page (personal center): the user, and the entries of the tab asked
 * for: items (default tab) or feeds (kid 2 albums, 3 cards, 4 posts).
 */
public class HomePageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public PageInfo pageInfo = new PageInfo();
	public UserInfo userInfo = new UserInfo();
	public ArrayList items = new ArrayList();
	public ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();

	public static class PageInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int pageIndex;
		public int pageCount;
	}

	/** The user whose page it is: isSelf when it is the signed-in user's own. */
	public static class UserInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public boolean isSelf;
		public int followedCount;
		// the follow button: whom it follows, whether followed, and the unfollow query
		public long userId;
		public boolean followed;
		public String followId;
		public ActionItem detailItem;
	}

	public HomePageData(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.pageInfo.pageIndex = node.getObject("PageInfo").getInt("PageIndex");
		this.pageInfo.pageCount = node.getObject("PageInfo").getInt("PageCount");
		this.userInfo.name = node.getObject("UserInfo").getString("NickName");
		this.userInfo.isSelf = node.getObject("UserInfo").getBoolean("IsSelf");
		this.userInfo.followedCount = node.getObject("UserInfo").getInt("FollowedCount");
		this.userInfo.userId = node.getObject("UserInfo").getLong("UserID");
		this.userInfo.followed = node.getObject("UserInfo").getBoolean("Followed");
		this.userInfo.detailItem = new ActionItem(node.getObject("UserInfo").getObject("DetailItem"));
		ArrayList nodes = node.getList("Items");
		for (int i = 0; i < nodes.size(); i++) {
			this.items.add(new ListItemInfo((JsonNode) nodes.get(i)));
		}
		nodes = node.getList("Feeds");
		for (int i = 0; i < nodes.size(); i++) {
			this.feeds.add(new FeedItem((JsonNode) nodes.get(i)));
		}
	}
}
