package unnamed;

import java.io.Serializable;

/**
 * How HtmlModeActivity shows its page: the URL (the action's sourceId) and the flags of the
 * action's parameters (&FullScreen=1, &Orientation=landscape|portrait, &Toolbar=0, &Floating=1).
 */
public class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean hasToolbar;
	public boolean floatingMode;

	public WebModeInfo(ActionItem action) {
		String param = action.actionParam + "&";
		url = action.sourceId;
		fullScreen = param.indexOf("&FullScreen=1&") >= 0;
		landscape = param.indexOf("&Orientation=landscape&") >= 0;
		portrait = param.indexOf("&Orientation=portrait&") >= 0;
		hasToolbar = param.indexOf("&Toolbar=0&") < 0;
		floatingMode = param.indexOf("&Floating=1&") >= 0;
	}
}
