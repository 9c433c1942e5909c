/*
 * Called once by BaseMarketingPreferencesFragment on first attach.
 */
package account.marketingpreferences.view;

public interface FragmentInjector {
  void injectMarketingPreferencesFragment();
}
