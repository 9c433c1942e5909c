/*
 * Entry point the generated component is cast to for injection.
 */
package app.checkout.shipping;

public interface ShippingAddressInjector {
  void injectShippingAddressFragment();
}
