/*
 * A region with a numeric id and a name. It can be serialized or passed in a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One province, city or district of the region picker.
 */
public class CityItem implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;
	public static final Parcelable.Creator CREATOR = new CityItemCreator();
	public int id;
	public String name = "";

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		// The id is written first and then the name. CityItemCreator reads them back in the same
		// order.
		out.writeInt(id);
		out.writeString(name);
	}
}
