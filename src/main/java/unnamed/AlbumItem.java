package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture (type 1: a file at path, id its number in the picker) or the trailing add tile
 * (type 3); progress is its upload in percent, showDelete whether it may be removed.
 */
public class AlbumItem implements Parcelable {
	public int type;
	public int id;
	public String path;
	public int progress;
	public int showDelete = 1;

	public AlbumItem(int type, int id, String path) {
		this.type = type;
		this.id = id;
		this.path = path;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeInt(id);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(showDelete);
	}

	public static final Parcelable.Creator CREATOR = new AlbumItemCreator();

	/** Reads an AlbumItem back in the order writeToParcel wrote it. */
	static final class AlbumItemCreator implements Parcelable.Creator {
		public Object createFromParcel(Parcel in) {
			AlbumItem item = new AlbumItem(in.readInt(), in.readInt(), in.readString());
			item.progress = in.readInt();
			item.showDelete = in.readInt();
			return item;
		}

		public Object[] newArray(int size) {
			return new AlbumItem[size];
		}
	}
}
