package app.filters.ui;

import app.gartenix.BaseBottomSheetDialogFragment;

/** Hilt base of BrandFiltersBottomSheetFragment: its context, injection and view models. */
public abstract class HiltBrandFiltersSheet extends BaseBottomSheetDialogFragment {
  @Override
  protected void injectFields() {
    ((BrandFiltersInjector) generatedComponent()).injectBrandFiltersBottomSheetFragment();
  }
}
