package unnamed;

/**
 * Reads a wallet pay result "resultStatus={..};memo={..};result={..}": check() answers 1 when a
 * paid result is for other order info than the one sent, else 0.
 */
public final class PayResultParser {
	private String result = "";

	public PayResultParser(String text) {
		int start = text.indexOf("result={");
		if (start >= 0 && text.lastIndexOf('}') > start) {
			result = text.substring(start + "result={".length(), text.lastIndexOf('}'));
		}
	}

	public int check(String orderInfo) {
		return result.length() == 0 || result.equals(orderInfo) ? 0 : 1;
	}
}
