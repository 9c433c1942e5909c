package app.filters.ui;

/**
 * Implemented by the fragment component; called once when the designers filter sheet first
 * attaches.
 */
public interface BrandFiltersInjector {
  void injectBrandFiltersBottomSheetFragment();
}
