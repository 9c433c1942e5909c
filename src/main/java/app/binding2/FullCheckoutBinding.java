/*
 * Gathers the widgets of a checkout screen into final fields so screen code can reach each one by
 * name. These include a CardMultilineWidget for card entry, an email field, a list and a header
 * block. The constructor copies its nineteen arguments in order without checks, and getRoot
 * returns rootLayout as a ConstraintLayout.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.design.form.LystEditText;
import com.dalterel.design.full_screen_loading.FullScreenLoadingView;
import com.stripe.android.view.CardMultilineWidget;

import androidx.viewbinding.ViewBinding;

public final class FullCheckoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * imageOne to imageFive share one type and are told apart only by their position in the
   * constructor, so reordering the arguments swaps which image each field refers to without any
   * error.
   */
  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final AppCompatImageView imageThree;

  public final AppCompatImageView imageFour;

  public final AppCompatImageView imageFive;

  /**
   * This class only holds the CardMultilineWidget reference, so reading or clearing card input
   * goes through the widget itself.
   */
  public final CardMultilineWidget cardWidget;

  public final LinearProgressIndicator progressBar;

  /**
   * headerLayout is one of three ConstraintLayout fields, with rootLayout and contentLayout. Since
   * all three share a type, only argument position keeps the root, header and content apart.
   */
  public final ConstraintLayout headerLayout;

  public final AppCompatImageView headerImage;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView priceText;

  public final ConstraintLayout contentLayout;

  public final FullScreenLoadingView loadingView;

  public final LystEditText emailField;

  public final MaterialButton submitButton;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public FullCheckoutBinding(ConstraintLayout rootLayout, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
      AppCompatImageView imageFive, CardMultilineWidget cardWidget, LinearProgressIndicator progressBar,
      ConstraintLayout headerLayout, AppCompatImageView headerImage, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView priceText, ConstraintLayout contentLayout,
      FullScreenLoadingView loadingView, LystEditText emailField, MaterialButton submitButton,
      MaterialToolbar toolbar, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.cardWidget = cardWidget;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.emailField = emailField;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
