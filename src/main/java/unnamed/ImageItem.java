package unnamed;

import java.io.Serializable;

/**
 * A picture shown by a LayoutImageView.
 */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
}
