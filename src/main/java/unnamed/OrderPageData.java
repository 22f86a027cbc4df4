package unnamed;

import java.io.Serializable;

/**
 * The page settings a list screen passes to its adapter (its title).
 */
public class OrderPageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title = "";
}
