/*
 * Turns a sort choice in a radio group into an analytics event and a fragment result, then closes
 * the sheet. The checked button id picks a localized sort label. That label is both tracked and
 * sent back under the fixed request key.
 */
package app.minelor;

import android.widget.RadioGroup;

import app.analytics.events.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;
import com.dalterel.lystapp.R;
import com.dalterel.sort_filters.view.SortFilterBottomSheetFragment;

import app.support.checks.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class SortOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final SortFilterBottomSheetFragment fragment;

  public SortOptionCheckedListener(SortFilterBottomSheetFragment sortFilterBottomSheetFragment) {
    this.fragment = sortFilterBottomSheetFragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    String string;
    SortFilterBottomSheetFragment sortFilterBottomSheetFragment = this.fragment;
    Intrinsics.checkNotNullParameter(sortFilterBottomSheetFragment, "this$0");
    // Four button ids are matched, and any other id, including none checked, falls through to the
    // recommended label; for example, checking lowRadioButton yields the price_low string.
    if (i == R.id.lastSavedRadioButton) {
      string = sortFilterBottomSheetFragment.getString(R.string.last_saved);
    } else if (i == R.id.newestRadioButton) {
      string = sortFilterBottomSheetFragment.getString(R.string.newest);
    } else if (i == R.id.lowRadioButton) {
      string = sortFilterBottomSheetFragment.getString(R.string.price_low);
    } else if (i == R.id.highRadioButton) {
      string = sortFilterBottomSheetFragment.getString(R.string.price_high);
    } else {
      string = sortFilterBottomSheetFragment.getString(R.string.recommended);
    }
    Intrinsics.checkNotNullExpressionValue(string, "when (checkedId) {\n     …ecommended)\n            }");
    AnalyticsTracker analyticsTracker = sortFilterBottomSheetFragment.tracker;
    // If the fragment's tracker was never set, nothing is tracked or sent, and an
    // uninitialized-property exception is thrown instead.
    if (analyticsTracker != null) {
      analyticsTracker.track(new AnalyticsEvent.ChangedSortOrder(string));
      // When isChildFragment is true the result goes to the activity's fragment manager, otherwise
      // to the parent fragment manager; a listener must register on the matching manager to
      // receive it.
      if (sortFilterBottomSheetFragment.isChildFragment()) {
        sortFilterBottomSheetFragment.requireActivity().getSupportFragmentManager()
            .setFragmentResult("SORT_REQUEST_KEY", CommonUtils.Companion.toBundle(new Pair<>("SORT_BUNDLE_KEY", string)));
      } else {
        sortFilterBottomSheetFragment.getParentFragmentManager()
            .setFragmentResult("SORT_REQUEST_KEY", CommonUtils.Companion.toBundle(new Pair<>("SORT_BUNDLE_KEY", string)));
      }
      // The sheet is dismissed only after the result has been posted.
      sortFilterBottomSheetFragment.dismiss();
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("analyticsTracker");
    throw null;
  }
}
