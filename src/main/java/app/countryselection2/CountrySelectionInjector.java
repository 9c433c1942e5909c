/*
 * Injection hook for the country selection screen, called with no argument.
 */
package app.countryselection2;

public interface CountrySelectionInjector {
    void injectCountrySelectionFragment();
}
