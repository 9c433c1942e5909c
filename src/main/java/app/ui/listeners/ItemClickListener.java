/*
 * A click listener shared by four kinds of view, which chooses its behaviour by kind and casts its
 * untyped target and payload to the types each case needs. Two cases forward the item to a
 * listener only when one is set, and one calls a filter listener with the filter's value. The
 * country case starts a coroutine on the selection screen's view model instead of acting
 * synchronously.
 */
package app.ui.listeners;

import android.view.View;

import com.braze.ui.widget.ShortNewsCardView;
import com.dalterel.account.countrySelection.view.CountrySelectionViewModel;

import advancedfilters.ActiveFilterViewHolder;
import advancedfilters.Filters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.checkout.items.CheckoutItem;
import app.checkout.items.ReviewOrderItemViewHolder;
import app.countryselection2.CountryItemListener;
import app.countryselection2.CountrySelectionFragment;
import app.countryselection2.CountryUi;
import app.countryselection2.CountryViewHolder;
import app.countryselection2.OnCountrySelectedCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.AppHelpers;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemClickListener(int i, Object target, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The card view's own click action (the messaging SDK's, on the card it shows).
                ((ShortNewsCardView) this.target).performClick();
                return;
            case 1:
                CountryViewHolder countryViewHolder = (CountryViewHolder) this.target;
                CountryUi item = (CountryUi) this.payload;

                CountryItemListener countryItemListener = countryViewHolder.listener;
                if (countryItemListener != null) {
                    // The listener's owner is taken to be the country selection fragment; an owner
                    // of any other type makes this cast throw.
                    CountrySelectionFragment countrySelectionFragment = (CountrySelectionFragment) countryItemListener.owner;

                    final CountrySelectionViewModel viewModel = countrySelectionFragment.getViewModel();

                    // The selection runs as a coroutine in the view model's scope on its
                    // dispatcher, scheduled at once under CoroutineStart.DEFAULT, so onClick may
                    // return before the selection completes.
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel),
                            viewModel.dispatcher, CoroutineStart.DEFAULT,
                            new OnCountrySelectedCoroutine(viewModel, item));
                }
                return;
            case 2:
                ActiveFilterViewHolder activeFilterViewHolder = (ActiveFilterViewHolder) this.target;
                // The listener receives the filter's value, not the Filters object itself.
                activeFilterViewHolder.getListener$lystapp().invoke(((Filters) this.payload).getValue());
                return;
            default:
                ReviewOrderItemViewHolder.FilledViewHolder filledViewHolder = (ReviewOrderItemViewHolder.FilledViewHolder) this.target;
                CheckoutItem.TypedCheckoutItem.Filled filledItem = (CheckoutItem.TypedCheckoutItem.Filled) this.payload;
                Function1<CheckoutItem.TypedCheckoutItem, Unit> uiCallback = filledViewHolder.getListener();
                // Without a listener, the click on a filled item is dropped.
                if (uiCallback != null) {
                    uiCallback.invoke(filledItem);
                }
                return;
        }
    }
}
