package unnamed;

import java.io.Serializable;

import android.graphics.Color;

/**
 * How a module of a module page is drawn: icon size, colour mode, dividers, columns, cell ratio,
 * labels, text colours and gravity.
 */
public final class ModuleStyle implements Serializable {
	private static final long serialVersionUID = 1L;
	public int sizeLevel;
	public int colorMode;
	public int dividerMode;
	public int columnCount;
	public int displayMode;
	public boolean hideLabel;
	public int textColor = Color.BLACK;
	public int highlightTextColor = Color.BLACK;
	public int gravity;

	public ModuleStyle(JsonNode node) {
		sizeLevel = node.getInt("SizeLevel");
		colorMode = node.getInt("ColorMode");
		dividerMode = node.getInt("DividerMode");
		columnCount = node.getInt("ColumnCount");
		displayMode = node.getInt("DisplayMode");
		hideLabel = node.getBoolean("HideLabel");
		if (!node.getString("TextColor").equals("")) {
			textColor = Color.parseColor(node.getString("TextColor"));
		}
		if (!node.getString("HighlightTextColor").equals("")) {
			highlightTextColor = Color.parseColor(node.getString("HighlightTextColor"));
		}
		gravity = node.getInt("Gravity");
	}
}
