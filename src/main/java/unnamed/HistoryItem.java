package unnamed;

/** An entry of a reader's back history: the content page itself, or a web page visited from it. */
public class HistoryItem {
	public final String url;
	public final boolean content;
	public final boolean web;

	public HistoryItem(String url, boolean content, boolean web) {
		this.url = url;
		this.content = content;
		this.web = web;
	}
}
