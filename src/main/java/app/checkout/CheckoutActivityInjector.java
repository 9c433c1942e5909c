package app.checkout;

/**
 * Lets the checkout activity's component run its injection without arguments.
 */
public interface CheckoutActivityInjector {
    void injectCheckoutActivity();
}
