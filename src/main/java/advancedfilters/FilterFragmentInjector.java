/*
 * Contract that HiltFilterFragment's generated component is cast to when the fragment is first
 * attached.
 */
package advancedfilters;

public interface FilterFragmentInjector {
    void injectFragment3();
}
