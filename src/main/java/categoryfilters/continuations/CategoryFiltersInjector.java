package categoryfilters.continuations;

/**
 * Implemented by the fragment component; called once when the category filters sheet first
 * attaches.
 */
public interface CategoryFiltersInjector {
  void injectCategoryFiltersBottomSheetFragment();
}
