/*
 * Contract OrderHistoryFragmentBase casts its component to, calling its one method once on first
 * attach.
 */
package fragments;

public interface OrderHistoryInjector {
    void injectOrderHistoryFragment();
}
