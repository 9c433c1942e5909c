package account.marketingpreferences.view;

import android.view.View;

import com.dalterel.feature_advanced_filters.view.FilterViewModel;
import advancedfilters.AdvancedGenericClickCoroutineKt;
import app.ui.fragment.GenericAdvancedFilterFragment;
import app.ui.fragment.GenericFilterAdapter;
import app.feed.listeners.FeedPillUI;
import app.internal.MultiListener;
import app.filters2.AdvancedFilters;
import kotlin.jvm.functions.Function1;

/**
 * Here kind comes first in the constructor, unlike the other click listeners. first and second
 * must match the types the chosen branch casts to. The kinds that wait on classes not yet in the
 * build are in MultiClickListenerRest.
 */
public final class MultiClickListener implements View.OnClickListener {

  public final int kind;

  public final Object first;

  public final Object second;

  public MultiClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
    case 1:
      {
        Function1 callback = (Function1) first;
        FeedPillUI.QuickFilter item = (FeedPillUI.QuickFilter) second;
        // A null callback ignores the tap.
        if (callback != null) {
          callback.invoke(item);
        }
        return;
      }
    case 2:
      {
        GenericFilterAdapter.GenericFilterViewHolder holder = (GenericFilterAdapter.GenericFilterViewHolder) first;
        AdvancedFilters item = (AdvancedFilters) second;
        MultiListener listener = holder.getListener();
        // The position at click time goes into the coroutine together with the filter item.
        int adapterPosition = holder.getAdapterPosition();
        GenericAdvancedFilterFragment fragment = (GenericAdvancedFilterFragment) listener.target;
        FilterViewModel value = fragment.getViewModel();
        AdvancedGenericClickCoroutineKt.advancedGenericClick(value, adapterPosition, item);
        return;
      }
    default:
      // The other kinds wait in MultiClickListenerRest (left out of the build) until their screens compile.
      throw new IllegalArgumentException("Unknown click kind " + kind);
    }
  }
}
