/*
 * Contract the bottom sheet base casts its component to, calling its one method once on attach.
 */
package bottomsheet;

public interface TorlaViaInjector {
    void injectColorV1FiltersBottomSheetFragment();
}
