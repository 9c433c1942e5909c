/*
 * Binds the onboarding marketing layout's views to typed fields. bind looks up each required child
 * by id in a fixed order and binds the email and both push children through their own bind
 * methods. It builds the binding only when all six are found. The first missing view stops the
 * search, and its resource name goes into the thrown NullPointerException.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The onboarding marketing step (layout fragment_onboarding_marketing_emails): the header, two
 * example push notifications, the email item, the Next button and the loading indicator.
 */
public final class FragmentOnboardingMarketingEmailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as the layout's ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * email, push1 and push2 are nested bindings of included layouts, not plain views.
   */
  @NonNull public final ItemMarketingEmailBinding email;
  @NonNull public final TextView onboardingMarketingEmailsHeader;
  @NonNull public final Button onboardingMarketingEmailsNext;
  @NonNull public final ProgressBar onboardingMarketingEmailsProgress;
  @NonNull public final ItemMarketingPushBinding push1;
  @NonNull public final ItemMarketingPushBinding push2;

  private FragmentOnboardingMarketingEmailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMarketingEmailBinding email, @NonNull TextView onboardingMarketingEmailsHeader,
      @NonNull Button onboardingMarketingEmailsNext,
      @NonNull ProgressBar onboardingMarketingEmailsProgress,
      @NonNull ItemMarketingPushBinding push1, @NonNull ItemMarketingPushBinding push2) {
    this.rootView = rootView;
    this.email = email;
    this.onboardingMarketingEmailsHeader = onboardingMarketingEmailsHeader;
    this.onboardingMarketingEmailsNext = onboardingMarketingEmailsNext;
    this.onboardingMarketingEmailsProgress = onboardingMarketingEmailsProgress;
    this.push1 = push1;
    this.push2 = push2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMarketingEmailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found. For example, a missing Next button leaves id at onboardingMarketingEmailsNext for
    // the error message.
    int id = R.id.email;
    View email = ViewBindings.findChildViewById(rootView, id);
    if (email != null) {
      // The included item is bound right away, before the remaining lookups, so a failure inside
      // its own bind surfaces before later views are checked.
      ItemMarketingEmailBinding binding_email = ItemMarketingEmailBinding.bind(email);
      id = R.id.onboardingMarketingEmailsHeader;
      TextView onboardingMarketingEmailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMarketingEmailsHeader != null) {
        id = R.id.onboardingMarketingEmailsNext;
        Button onboardingMarketingEmailsNext = ViewBindings.findChildViewById(rootView, id);
        if (onboardingMarketingEmailsNext != null) {
          id = R.id.onboardingMarketingEmailsProgress;
          ProgressBar onboardingMarketingEmailsProgress = ViewBindings.findChildViewById(rootView, id);
          if (onboardingMarketingEmailsProgress != null) {
            id = R.id.push1;
            View push1 = ViewBindings.findChildViewById(rootView, id);
            if (push1 != null) {
              ItemMarketingPushBinding binding_push1 = ItemMarketingPushBinding.bind(push1);
              id = R.id.push2;
              View push2 = ViewBindings.findChildViewById(rootView, id);
              if (push2 != null) {
                ItemMarketingPushBinding binding_push2 = ItemMarketingPushBinding.bind(push2);
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new FragmentOnboardingMarketingEmailsBinding((ConstraintLayout) rootView,
                    binding_email, onboardingMarketingEmailsHeader, onboardingMarketingEmailsNext,
                    onboardingMarketingEmailsProgress, binding_push1, binding_push2);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
