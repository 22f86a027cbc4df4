package unnamed;

import java.io.Serializable;

/** The start-up picture of the HTML mode; click type 0 makes it open its first action. */
public class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int clickType;
}
