/*
 * Contract that HiltFilterActivity's generated component is cast to when the activity is first
 * injected.
 */
package advancedfilters;

public interface FilterEntryPoint {
    void injectFilter();
}
