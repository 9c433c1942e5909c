/*
 * Declares a single no-argument, no-result method that implementers run for injection.
 */
package addresssearch;

public interface AddressSearchInjector {
  void injectSearchAddressFragment();
}
