package app.orderdetails.view;

/**
 * Lets the order details fragment's component run its injection without arguments.
 */
public interface OrderDetailsInjector {
    void injectOrderDetailsFragment();
}
