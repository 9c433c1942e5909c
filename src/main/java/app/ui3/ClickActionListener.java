/*
 * Dispatches a single view click to one of four behaviours picked by an integer kind fixed at
 * construction, casting the untyped target and event to the types that kind expects. Kinds 0 and 1
 * launch a coroutine in the screen's view model scope, kind 2 forwards a payment option to the
 * holder's listener, and any other kind clears a search field and hides the clicked view.
 */
package app.ui3;

import android.view.View;
import android.widget.EditText;

import app.binding2.FourViewsBinding;
import app.checkout.outcome.HelpInfoUiModel;
import app.checkout.outcome.OnLinkClickedContinuation;
import app.hometab.viewmodel.HomeTabSideEffect;
import app.hometab.viewmodel.OnUglAddToListClickedBlock;
import app.payment2.PaymentOption;

import checkout.payment.options.PaymentOptionsAdapter;

import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel;
import com.dalterel.bralafen.sales.add_brand.view.search_view.SearchView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * Click listener that runs one of several actions, chosen by {@code actionKind},
 * on the given target and event objects.
 */
public final class ClickActionListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 home tab, 1 order outcome, 2 payment option, anything else
	 * search view.
	 */
	public final int actionKind;
	/**
	 * Must match the type the chosen kind casts to, or onClick throws ClassCastException.
	 */
	public final Object target;
	public final Object event;

	public ClickActionListener(int actionKind, Object target, Object event) {
		this.actionKind = actionKind;
		this.target = target;
		this.event = event;
	}

	@Override
	public final void onClick(View v) {
		switch (actionKind) {
			case 0:
				{
					HomeTabFragment homeTabFragment = (HomeTabFragment) this.target;
					HomeTabSideEffect homeTabSideEffect = (HomeTabSideEffect) this.event;
					// These Intrinsics checks throw if the fragment or event is null, before any
					// work is done.
					Intrinsics.checkNotNullParameter(homeTabFragment, "");
					Intrinsics.checkNotNullParameter(homeTabSideEffect, "$event");
					int stable = HomeTabFragment.$stable;
					HomeTabViewModel viewModel = homeTabFragment.getViewModel();
					// The event must be the ShowUglToast subtype; any other HomeTabSideEffect
					// fails this cast.
					HomeTabSideEffect.ShowUglToast showUglToast = (HomeTabSideEffect.ShowUglToast) homeTabSideEffect;
					String productId = showUglToast.productId;
					String image = showUglToast.image;
					// Dereferences the view model, so a null one fails here with
					// NullPointerException before anything is launched.
					viewModel.getClass();
					Intrinsics.checkNotNullParameter(productId, "productId");
					Intrinsics.checkNotNullParameter(image, "image");
					// Launches on the view model's own dispatcher inside its viewModelScope, so
					// the add-to-list work is cancelled when that scope is.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
							new OnUglAddToListClickedBlock(viewModel, productId, image, null));
					return;
				}
			case 1:
				{
					OrderOutcomeFragment orderOutcomeFragment = (OrderOutcomeFragment) this.target;
					HelpInfoUiModel helpInfoUiModel = (HelpInfoUiModel) this.event;
					KProperty<Object>[] delegatedProperties = OrderOutcomeFragment.$$delegatedProperties;
					Intrinsics.checkNotNullParameter(orderOutcomeFragment, "");
					Intrinsics.checkNotNullParameter(helpInfoUiModel, "");
					OrderOutcomeViewModel viewModel = orderOutcomeFragment.getViewModel();
					String url = helpInfoUiModel.url;
					viewModel.getClass();
					Intrinsics.checkNotNullParameter(url, "url");
					// Hands the help link URL to the view model asynchronously rather than opening
					// it here.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
							new OnLinkClickedContinuation(viewModel, url, null));
					return;
				}
			case 2:
				{
					PaymentOptionsAdapter.PaymentOptionViewHolder paymentOptionViewHolder =
							(PaymentOptionsAdapter.PaymentOptionViewHolder) this.target;
					PaymentOption paymentOption = (PaymentOption) this.event;
					int stable = PaymentOptionsAdapter.PaymentOptionViewHolder.$stable;
					Intrinsics.checkNotNullParameter(paymentOptionViewHolder, "");
					Intrinsics.checkNotNullParameter(paymentOption, "");
					PaymentOptionsAdapter.OptionClickListener optionClickListener = paymentOptionViewHolder.clickListener;
					// A holder without a click listener ignores the click.
					if (optionClickListener != null) {
						optionClickListener.onOptionClicked(paymentOption);
					}
					return;
				}
			default:
				{
					SearchView searchView = (SearchView) this.target;
					FourViewsBinding viewBinding = (FourViewsBinding) this.event;
					int stable = SearchView.$stable;
					Intrinsics.checkNotNullParameter(searchView, "");
					Intrinsics.checkNotNullParameter(viewBinding, "$this_apply");
					((EditText) searchView.binding.fourthView).setText("");
					((EditText) viewBinding.fourthView).clearFocus();
					// 4 is View.INVISIBLE, so the clicked view is hidden but still takes up layout
					// space.
					v.setVisibility(4);
					return;
				}
		}
	}
}
