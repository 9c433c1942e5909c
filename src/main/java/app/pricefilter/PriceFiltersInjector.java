/*
 * Component type the price filter sheet base casts to and calls on attach.
 */
package app.pricefilter;

public interface PriceFiltersInjector {
    void injectPriceFiltersBottomSheetFragment();
}
