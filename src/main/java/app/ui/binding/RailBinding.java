package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A filter pill of the quick filter rail (layout view_quick_filters_filter_item): its chevron,
 * counter and label. The root fills two slots, as the adapter hands it in.
 */
public final class RailBinding implements ViewBinding {
  public final ViewGroup rootView;
  public final AppCompatImageView quickFilterAffordance;
  public final MaterialTextView quickFilterCounter;
  public final MaterialTextView label;
  public final View container;

  public RailBinding(ViewGroup rootView, AppCompatImageView quickFilterAffordance,
      MaterialTextView quickFilterCounter, MaterialTextView label, View container) {
    this.rootView = rootView;
    this.quickFilterAffordance = quickFilterAffordance;
    this.quickFilterCounter = quickFilterCounter;
    this.label = label;
    this.container = container;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }
}
