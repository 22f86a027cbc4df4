package unnamed;

/**
 * The answer of /weshop/user/WsMsgAdd: its status and the message as stored.
 */
public class MessageSendResult {
	public LoadResult result;
	public MessageItem message;

	public MessageSendResult(JsonNode node) {
		this.result = new LoadResult(node.getObject("StatusInfo"));
		this.message = new MessageItem(node.getObject("Message"));
	}
}
