/*
 * Holds typed references to the widgets of a form built mostly from LystEditText inputs, so code
 * that fills or reads the form uses fields rather than id lookups. Every field is final and set
 * once by the constructor, which copies its thirty arguments straight across. getRoot returns the
 * ConstraintLayout given as rootLayout, typed as ConstraintLayout so callers need no cast.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.design.form.LystEditText;
import com.dalterel.design.full_screen_loading.FullScreenLoadingView;
import com.dalterel.native_checkout.address.form.view.common.SelectableTextView;

import app.ui.binding.BrandLetterBinding;

import androidx.viewbinding.ViewBinding;

public final class CheckoutFormBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Fifteen of the fields share the LystEditText type, so the compiler cannot catch two of them
   * being passed in each other's constructor slot; they are matched only by position.
   */
  public final LystEditText firstNameField;

  public final LystEditText lastNameField;

  public final LystEditText addressField;

  public final LystEditText cityField;

  public final LystEditText postcodeField;

  public final LystEditText countryField;

  /**
   * saveSwitch and saveLabel are separate references, and any link between the label text and the
   * switch state is left to the code using this binding.
   */
  public final SwitchMaterial saveSwitch;

  public final MaterialTextView saveLabel;

  public final LystEditText phoneField;

  public final MaterialTextView deliveryLabel;

  /**
   * deliveryOptionOne and deliveryOptionTwo, like summaryOptionOne and summaryOptionTwo further
   * down, come as a SelectableTextView pair after a MaterialTextView label; this class keeps no
   * record of which one is selected.
   */
  public final SelectableTextView deliveryOptionOne;

  public final SelectableTextView deliveryOptionTwo;

  public final LinearLayout optionsLayout;

  public final LystEditText stateField;

  public final MaterialButton continueButton;

  public final LinearProgressIndicator progressBar;

  public final LystEditText companyField;

  public final LystEditText line1Field;

  public final LystEditText line2Field;

  public final FullScreenLoadingView loadingView;

  /**
   * paymentView is a nested BrandLetterBinding rather than a view, so its widgets are reached
   * through its own fields and its root through its getRoot.
   */
  public final BrandLetterBinding paymentView;

  public final LystEditText zipField;

  public final LystEditText emailField;

  public final LystEditText notesField;

  public final MaterialToolbar toolbar;

  public final LystEditText extraField;

  public final MaterialTextView summaryLabel;

  public final SelectableTextView summaryOptionOne;

  public final SelectableTextView summaryOptionTwo;

  /**
   * The parameter order does not follow any grouping of the form (zipField and emailField come
   * after paymentView), so every call must match it exactly.
   */
  public CheckoutFormBinding(ConstraintLayout rootLayout, LystEditText firstNameField,
      LystEditText lastNameField, LystEditText addressField, LystEditText cityField,
      LystEditText postcodeField, LystEditText countryField, SwitchMaterial saveSwitch,
      MaterialTextView saveLabel, LystEditText phoneField, MaterialTextView deliveryLabel,
      SelectableTextView deliveryOptionOne, SelectableTextView deliveryOptionTwo,
      LinearLayout optionsLayout, LystEditText stateField, MaterialButton continueButton,
      LinearProgressIndicator progressBar, LystEditText companyField, LystEditText line1Field,
      LystEditText line2Field, FullScreenLoadingView loadingView, BrandLetterBinding paymentView,
      LystEditText zipField, LystEditText emailField, LystEditText notesField,
      MaterialToolbar toolbar, LystEditText extraField, MaterialTextView summaryLabel,
      SelectableTextView summaryOptionOne, SelectableTextView summaryOptionTwo) {
    this.rootLayout = rootLayout;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.addressField = addressField;
    this.cityField = cityField;
    this.postcodeField = postcodeField;
    this.countryField = countryField;
    this.saveSwitch = saveSwitch;
    this.saveLabel = saveLabel;
    this.phoneField = phoneField;
    this.deliveryLabel = deliveryLabel;
    this.deliveryOptionOne = deliveryOptionOne;
    this.deliveryOptionTwo = deliveryOptionTwo;
    this.optionsLayout = optionsLayout;
    this.stateField = stateField;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.companyField = companyField;
    this.line1Field = line1Field;
    this.line2Field = line2Field;
    this.loadingView = loadingView;
    this.paymentView = paymentView;
    this.zipField = zipField;
    this.emailField = emailField;
    this.notesField = notesField;
    this.toolbar = toolbar;
    this.extraField = extraField;
    this.summaryLabel = summaryLabel;
    this.summaryOptionOne = summaryOptionOne;
    this.summaryOptionTwo = summaryOptionTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
