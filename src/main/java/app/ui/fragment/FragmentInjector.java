/*
 * Entry point the fragment's generated component is cast to for injection.
 */
package app.ui.fragment;

public interface FragmentInjector {
  void injectGenericAdvancedFilterFragment();
}
