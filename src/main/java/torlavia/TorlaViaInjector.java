/*
 * Declares a single no-argument, no-result method that implementers run for injection.
 */
package torlavia;

public interface TorlaViaInjector {
  void injectTorlaViaBottomSheetFragment();
}
