package categoryfilters.continuations;

import app.gartenix.BaseBottomSheetDialogFragment;

/** Hilt base of CategoryFiltersBottomSheetFragment: its context, injection and view models. */
public abstract class CategoryFiltersBaseSheet extends BaseBottomSheetDialogFragment {
  @Override
  protected void injectFields() {
    ((CategoryFiltersInjector) generatedComponent()).injectCategoryFiltersBottomSheetFragment();
  }
}
