package unnamed;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loader's hard bitmap cache in access order; past its capacity the eldest bitmap moves to the
 * soft reference cache.
 */
final class LruBitmapCache extends LinkedHashMap {
	private static final long serialVersionUID = 1L;
	private final int capacity;

	LruBitmapCache(AsyncImageLoader loader, int capacity, float loadFactor, boolean accessOrder) {
		super(capacity / 2, loadFactor, accessOrder);
		this.capacity = capacity;
	}

	protected final boolean removeEldestEntry(Map.Entry eldest) {
		if (size() > capacity) {
			AsyncImageLoader.bitmapCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
			return true;
		}
		return false;
	}
}
