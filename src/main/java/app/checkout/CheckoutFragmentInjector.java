package app.checkout;

/**
 * Lets the checkout fragment's component run its injection without arguments.
 */
public interface CheckoutFragmentInjector {
    void injectCheckoutFragment();
}
