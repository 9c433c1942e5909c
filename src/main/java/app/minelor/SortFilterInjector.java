/*
 * Declares the single call that fills a SortFilterBottomSheetFragment's dependencies.
 */
package app.minelor;

import com.dalterel.sort_filters.view.SortFilterBottomSheetFragment;

public interface SortFilterInjector {
  void inject(SortFilterBottomSheetFragment fragment);
}
