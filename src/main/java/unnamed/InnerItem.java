package unnamed;

import java.io.Serializable;

/**
 * The item a screen was opened from, handed on to the screen it opens.
 */
public class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
	public String detail;
}
