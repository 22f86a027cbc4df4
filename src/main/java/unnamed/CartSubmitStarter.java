package unnamed;

/** Posted by the checkout button: submits the cart on a worker thread. */
final class CartSubmitStarter implements Runnable {
	final CartCheckoutClickListener listener;

	CartSubmitStarter(CartCheckoutClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		new Thread(new CartSubmitRunnable(this)).start();
	}
}
