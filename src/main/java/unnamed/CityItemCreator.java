package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CityItem back from a Parcel.
 */
final class CityItemCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel in) {
		return new CityItem(in.readInt(), in.readString());
	}

	public Object[] newArray(int size) {
		return new CityItem[size];
	}
}
