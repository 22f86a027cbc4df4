package unnamed;

/** Told of every value typed into a MyRange. */
public interface QuantityChangeCallback {
	void onQuantityChanged(int quantity);
}
