package unnamed;

import java.util.ArrayList;

/** The pictures of the picker's folder and which of them are picked. */
public class PhotoSelection {
	public ArrayList paths = new ArrayList();
	public ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
}
