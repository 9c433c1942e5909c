/*
 * Gives typed references to the views of the US shipping address layout. Only the static bind
 * creates it: it casts the given root to FrameLayout and hands it to the private constructor,
 * which looks up every view by its id once. Each final field then refers to that same view for the
 * life of the binding. The shipping and billing groups list their fields in the same order, but
 * only the shipping group has an email field, and getRoot hands back the root that bind received.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding2.LabelOnlyBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalterel.design.form.LystEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.dalterel.native_checkout.address.form.view.common.SelectableTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The US shipping address form (layout fragment_shipping_address_us): as the UK form, with a state
 * picked in the state picker and a ZIP code, and the invalid-address notice.
 */
public final class FragmentShippingAddressUsBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it, and every other field was looked up inside it.
   */
  @NonNull private final FrameLayout rootView;
  /**
   * Typed as plain View, so a view of any type with this id fits here, and only View methods are
   * available without a cast.
   */
  @NonNull public final View formContainer;
  @NonNull public final MaterialToolbar shippingAddressToolbar;
  @NonNull public final LabelOnlyBinding shippingAddressInvalidAddressText;
  @NonNull public final LystEditText shippingAddressFirstNameEditText;
  @NonNull public final LystEditText shippingAddressLastNameEditText;
  @NonNull public final LystEditText shippingAddressEmailEditText;
  @NonNull public final LystEditText shippingAddressPhoneNumberEditText;
  @NonNull public final SelectableTextView shippingSearchAddress;
  @NonNull public final MaterialTextView shippingEnterAddressManually;
  @NonNull public final LystEditText shippingAddressFirstLineEditText;
  @NonNull public final LystEditText shippingAddressSecondLineEditText;
  @NonNull public final LystEditText shippingAddressCityEditText;
  /**
   * The state is a SelectableTextView rather than a LystEditText, the same type as the address
   * search entries; the billing group uses it again at billingStateSelectableTextView.
   */
  @NonNull public final SelectableTextView shippingStateSelectableTextView;
  @NonNull public final LystEditText shippingAddressZipCodeEditText;
  @NonNull public final SwitchMaterial saveSwitch;
  /**
   * The billing fields that follow mirror the shipping ones in the same order, ten against the
   * shipping group's eleven, with email the one left out.
   */
  @NonNull public final MaterialTextView billingAddressTextView;
  @NonNull public final LystEditText billingAddressFirstNameEditText;
  @NonNull public final LystEditText billingAddressLastNameEditText;
  @NonNull public final LystEditText billingAddressPhoneNumberEditText;
  @NonNull public final SelectableTextView billingSearchAddress;
  @NonNull public final MaterialTextView billingEnterAddressManually;
  @NonNull public final LystEditText billingAddressFirstLineEditText;
  @NonNull public final LystEditText billingAddressSecondLineEditText;
  @NonNull public final LystEditText billingAddressCityEditText;
  @NonNull public final SelectableTextView billingStateSelectableTextView;
  @NonNull public final LystEditText billingAddressZipCodeEditText;
  @NonNull public final MaterialButton continueButton;
  /**
   * Two loading views: a circular progress indicator and a full-screen view typed only as View.
   */
  @NonNull public final CircularProgressIndicator shippingAddressDefaultLoading;
  @NonNull public final View shippingAddressFullScreenLoadingView;

  /**
   * Private, so bind is the only way to build the binding; each lookup searches the tree under
   * rootView by id, once per binding.
   */
  private FragmentShippingAddressUsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.formContainer = rootView.findViewById(R.id.formContainer);
    this.shippingAddressToolbar = rootView.findViewById(R.id.shippingAddressToolbar);
    // Unlike the other fields, this holds a LabelOnlyBinding built around the view rather than the
    // view itself; the view is cast to MaterialTextView first, so a view of another type with this
    // id throws ClassCastException here.
    this.shippingAddressInvalidAddressText = new LabelOnlyBinding((MaterialTextView) rootView.findViewById(R.id.shippingAddressInvalidAddressText));
    this.shippingAddressFirstNameEditText = rootView.findViewById(R.id.shippingAddressFirstNameEditText);
    this.shippingAddressLastNameEditText = rootView.findViewById(R.id.shippingAddressLastNameEditText);
    this.shippingAddressEmailEditText = rootView.findViewById(R.id.shippingAddressEmailEditText);
    this.shippingAddressPhoneNumberEditText = rootView.findViewById(R.id.shippingAddressPhoneNumberEditText);
    this.shippingSearchAddress = rootView.findViewById(R.id.shippingSearchAddress);
    this.shippingEnterAddressManually = rootView.findViewById(R.id.shippingEnterAddressManually);
    this.shippingAddressFirstLineEditText = rootView.findViewById(R.id.shippingAddressFirstLineEditText);
    this.shippingAddressSecondLineEditText = rootView.findViewById(R.id.shippingAddressSecondLineEditText);
    this.shippingAddressCityEditText = rootView.findViewById(R.id.shippingAddressCityEditText);
    this.shippingStateSelectableTextView = rootView.findViewById(R.id.shippingStateSelectableTextView);
    this.shippingAddressZipCodeEditText = rootView.findViewById(R.id.shippingAddressZipCodeEditText);
    this.saveSwitch = rootView.findViewById(R.id.saveSwitch);
    this.billingAddressTextView = rootView.findViewById(R.id.billingAddressTextView);
    this.billingAddressFirstNameEditText = rootView.findViewById(R.id.billingAddressFirstNameEditText);
    this.billingAddressLastNameEditText = rootView.findViewById(R.id.billingAddressLastNameEditText);
    this.billingAddressPhoneNumberEditText = rootView.findViewById(R.id.billingAddressPhoneNumberEditText);
    this.billingSearchAddress = rootView.findViewById(R.id.billingSearchAddress);
    this.billingEnterAddressManually = rootView.findViewById(R.id.billingEnterAddressManually);
    this.billingAddressFirstLineEditText = rootView.findViewById(R.id.billingAddressFirstLineEditText);
    this.billingAddressSecondLineEditText = rootView.findViewById(R.id.billingAddressSecondLineEditText);
    this.billingAddressCityEditText = rootView.findViewById(R.id.billingAddressCityEditText);
    this.billingStateSelectableTextView = rootView.findViewById(R.id.billingStateSelectableTextView);
    this.billingAddressZipCodeEditText = rootView.findViewById(R.id.billingAddressZipCodeEditText);
    this.continueButton = rootView.findViewById(R.id.continueButton);
    this.shippingAddressDefaultLoading = rootView.findViewById(R.id.shippingAddressDefaultLoading);
    this.shippingAddressFullScreenLoadingView = rootView.findViewById(R.id.shippingAddressFullScreenLoadingView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The cast to FrameLayout is the only type check on the root: a root of another type throws
   * ClassCastException before any child view is looked up.
   */
  @NonNull
  public static FragmentShippingAddressUsBinding bind(@NonNull View rootView) {
    return new FragmentShippingAddressUsBinding((FrameLayout) rootView);
  }
}
