package unnamed;

/** An uploaded picture: its id on the server ("PicID") and address ("Url"). */
public class PicInfo {
	public int picId;
	public String url;

	public PicInfo(JsonNode node) {
		this.picId = node.getInt("PicID");
		this.url = node.getString("Url");
	}
}
