/*
 * Parses one feed entry from a JsonNode into nested Serializable parts. The constructor fills
 * every part (user, card, post and album) whatever the type is, so a reader picks the part that
 * matches type. Each nested object is created at its declaration so the constructor can assign
 * into it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a personal center feed: type 3 a card (a goods card with its picture), type 4 a
 * post (a text with its pictures); an album entry carries its photos.
 */
public class FeedItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public User user = new User();
	public String content;
	public Card card = new Card();
	public Post post = new Post();
	public Album album = new Album();

	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public String avatarUrl;
	}

	public static class Card implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public ArrayList images;
		public ActionItem action;
	}

	public static class Post implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text;
		public String content;
		public boolean showArrow;
		public ArrayList images;
		public ActionItem action;
	}

	public static class Album implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList photos = new ArrayList();
	}

	public FeedItem(JsonNode node) {
		this.type = node.getInt("Type");
		this.user.name = node.getObject("User").getString("Name");
		this.user.avatarUrl = node.getObject("User").getString("AvatarUrl");
		this.content = node.getString("Content");
		JsonNode card = node.getObject("Card");
		this.card.title = card.getString("Title");
		this.card.images = card.getStrings("Images");
		this.card.action = new ActionItem(card.getObject("Action"));
		JsonNode post = node.getObject("Post");
		this.post.text = post.getString("Text");
		// In Post, Content and Images are optional and become null when absent. The card's Images,
		// by contrast, is read unconditionally.
		this.post.content = post.has("Content") ? post.getString("Content") : null;
		this.post.showArrow = post.getBoolean("ShowArrow");
		this.post.images = post.has("Images") ? post.getStrings("Images") : null;
		this.post.action = new ActionItem(post.getObject("Action"));
		// Each element of "Photos" is a JsonNode wrapped as a ListItemInfo. An empty list leaves
		// photos empty, not null.
		ArrayList photos = node.getObject("Album").getList("Photos");
		for (int i = 0; i < photos.size(); i++) {
			this.album.photos.add(new ListItemInfo((JsonNode) photos.get(i)));
		}
	}
}
