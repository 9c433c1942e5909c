/*
 * Declares the single injection entry point that BaseDeliveryMethodFragment calls on its generated
 * component.
 */
package app.checkout.delivery;

public interface DeliveryMethodInjector {
    void injectDeliveryMethodFragment();
}
