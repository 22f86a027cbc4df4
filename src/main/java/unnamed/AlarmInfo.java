package unnamed;

/**
 * A pushed message: its ids and the new content shown by AlarmAlert.
 */
public final class AlarmInfo {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
