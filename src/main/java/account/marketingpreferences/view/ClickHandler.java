/*
 * Single click listener that dispatches on kind to one of seven actions, casting target to the
 * type that kind expects. Kinds 0, 1 and 5 launch a coroutine in the view model's viewModelScope
 * on that model's dispatcher. Kinds 3 and 4 call onActionClicked on the fragment's view model, and
 * kind 2 runs a card's optional callback. Any other value goes to ChallengeFragment.l. A target of
 * the wrong type for its kind throws ClassCastException only when the click happens, not at
 * construction.
 */
package account.marketingpreferences.view;

import android.view.View;

import app.hilt.CookiesConsentClickCoroutine;
import app.hilt.CookiesConsentFragment;
import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel;
import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel;
import com.dalterel.design.feeds.ProductRankedCardView;
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import ec.PinClickListener;
import app.valroto.ValroToViewHolder;
import search.landing.interaction.SalesClickCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

public final class ClickHandler implements View.OnClickListener {

  public final int kind;

  /**
   * Must match the kind's cast, for example a MarketingPreferencesFragment for kind 0 or a
   * SalesViewHolder for kind 5.
   */
  public final Object target;

  /**
   * Unlike MultiClickListener, the target comes first here and kind comes last.
   */
  public ClickHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Runs the click action selected by kind on the target it was created for.
  @Override
  public final void onClick(View view) {
    switch(kind) {
    case 0:
      {
        MarketingPreferencesFragment fragment = (MarketingPreferencesFragment) target;
        MarketingPreferencesViewModel model = fragment.getViewModel();
        // The opt-in state is read at click time and passed by value, so the coroutine works on
        // this snapshot.
        boolean optedIn = fragment.isOptedIn();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new UpdatePreferencesCoroutine(model, optedIn, null));
        return;
      }
    case 1:
      {
        CookiesConsentFragment fragment = (CookiesConsentFragment) target;
        CookiesConsentViewModel model = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new CookiesConsentClickCoroutine(model, null));
        return;
      }
    case 2:
      {
        ProductRankedCardView cardView = (ProductRankedCardView) target;
        Function0<Unit> onClick = cardView.onClick;
        // If the card has no callback set, the click does nothing.
        if (onClick != null) {
          onClick.invoke();
        }
        return;
      }
    case 3:
      {
        ShippingAddressFragment fragment = (ShippingAddressFragment) target;
        fragment.getViewModel().onActionClicked();
        return;
      }
    case 4:
      {
        ReviewOrderDetailsFragment fragment = (ReviewOrderDetailsFragment) target;
        fragment.getViewModel().onActionClicked();
        return;
      }
    case 5:
      {
        ValroToViewHolder.SalesViewHolder holder = (ValroToViewHolder.SalesViewHolder) target;
        PinClickListener listener = holder.listener;
        // With no listener the click is dropped; otherwise listener.target must be a
        // ValroToFragment.
        if (listener != null) {
          ValroToFragment fragment = (ValroToFragment) listener.target;
          ValroToViewModel model = fragment.getViewModel();
          BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new SalesClickCoroutine(model, null));
        }
        return;
      }
    default:
      // Reached for every kind outside 0 to 5, including negative values, so target must then be a
      // ChallengeFragment.
      ChallengeFragment.l((ChallengeFragment) target, view);
      return;
    }
  }
}
