/*
 * Binds the address search screen. bind casts the root to LinearLayout, and the private
 * constructor finds the toolbar, the search bar and the list from that root.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.design.search_bar.SearchBarSmallView;
import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;

/** The address search (layout fragment_search_address): toolbar, search bar and the list of addresses. */
public final class FragmentSearchAddressBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar searchAddressToolbar;
  @NonNull public final SearchBarSmallView searchView;
  /**
   * The list of address results, kept under the field name searchBrandRecycler to match its layout
   * id.
   */
  @NonNull public final RecyclerView searchBrandRecycler;

  private FragmentSearchAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.searchAddressToolbar = rootView.findViewById(R.id.searchAddressToolbar);
    this.searchView = rootView.findViewById(R.id.searchView);
    this.searchBrandRecycler = rootView.findViewById(R.id.searchBrandRecycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentSearchAddressBinding((LinearLayout) rootView);
  }
}
