package com.dalterel.product_details.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * The all stores screen (layout fragment_all_stores): the list of the product's buy options and
 * the loading view shown while the stores are compared.
 */
public final class FragmentAllStoresBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView allStoreBuyOptions;
  @NonNull public final Loading allStoresLoading;

  private FragmentAllStoresBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    allStoreBuyOptions = rootView.findViewById(R.id.allStoreBuyOptions);
    allStoresLoading = new Loading(rootView.findViewById(R.id.allStoresLoading));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStoresBinding bind(@NonNull View rootView) {
    return new FragmentAllStoresBinding((FrameLayout) rootView);
  }

  /** The loading view: what is being compared and how far it has got. */
  public static final class Loading implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final TextView description;
    @NonNull public final View progressBar;

    Loading(@NonNull View root) {
      this.root = root;
      description = root.findViewById(R.id.allStoresLoadingDescription);
      progressBar = root.findViewById(R.id.allStoresLoadingProgress);
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
