/*
 * Entry point the fragment component calls to inject the advanced filter fragment.
 */
package app.fragment;

public interface FragmentInjector {
    void injectCategoriesAdvancedFilterFragment();
}
