package app.checkout.address;

/**
 * A component that is used by the {@link HiltShippingAddressFragment} base
 * class to inject the fragment.
 */
public interface ShippingAddressInjector {
  /**
   * Injects the dependencies of the shipping address fragment.
   */
  void injectShippingAddress();
}
