/*
 * Routes three fragment callbacks (focus change, fragment result and swipe refresh) to the
 * matching fragment's view model, with tabIndex choosing which fragment type the stored Fragment
 * is cast to. Focus changes always treat it as PaymentMethodFragment. Results go to
 * SearchQueryFragment for 4 and to UserGeneratedListFeedFragment otherwise. Refreshes go to
 * NorsaTroFragment for 0 and ValroToFragment otherwise. Most branches end by launching a coroutine
 * in the view model's scope.
 */
package app.ui3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelKt;

import app.payment2.NameOnCardFocusLambda;
import app.ui.mylist.NorsaTroFragment;
import app.norsatro.viewmodel.OnRefreshCoroutine;

import com.dalterel.design.form.LystEditText;
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel;
import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;
import com.dalterel.bralafen.searchgeneric.SearchQueryFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import search.landing.interaction.LoadContentContinuation;

import ugl.feed.EndlessScrollListener;
import ugl.feed.OnRefreshContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, LystEditText.FocusChangeCallback,
		FragmentResultListener {

	public final Fragment fragment;
	/**
	 * Selects the branch in onFragmentResult and onRefresh; a value that doesn't match the
	 * fragment's real type fails with ClassCastException.
	 */
	public final int tabIndex;

	public FragmentCallbacks(Fragment instance, int context) {
		this.tabIndex = context;
		this.fragment = instance;
	}

	@Override
	public void onFocusChanged(boolean focused) {
		PaymentMethodFragment paymentMethodFragment = ((PaymentMethodFragment) (Fragment) fragment);
		KProperty<Object>[] delegatedProperties = PaymentMethodFragment.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(paymentMethodFragment, "");
		PaymentMethodViewModel viewModel = paymentMethodFragment.getViewModel();
		viewModel.getClass();
		// Passes the new focus flag to the view model asynchronously on its dispatcher.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
				new NameOnCardFocusLambda(viewModel, focused, null));

	}

	@Override
	public void onFragmentResult(String str, Bundle bundle) {
		switch (tabIndex) {
			case 4:
				SearchQueryFragment searchQueryFragment = (SearchQueryFragment) (Fragment) fragment;
				KProperty<Object>[] delegatedProperties = SearchQueryFragment.$$delegatedProperties;
				Intrinsics.checkNotNullParameter(searchQueryFragment, "");
				Intrinsics.checkNotNullParameter(str, "key");
				// Checks the hash first as a cheap filter, then equals to rule out collisions;
				// other keys are ignored.
				if (str.hashCode() == -2133486427 && str.equals("createUglSuccess")) {
					// String.valueOf turns a missing bundle entry into the text "null" rather than
					// passing null on.
					searchQueryFragment.getBinding().viewModel.showUglToast(
							String.valueOf(bundle.getString("")),
							String.valueOf(bundle.getString("productId")),
							String.valueOf(bundle.getString("image"))
					);
				}
				return;
			default:
				UserGeneratedListFeedFragment userGeneratedListFeedFragment = (UserGeneratedListFeedFragment) (Fragment) fragment;
				KProperty<Object>[] delegatedProperties2 = UserGeneratedListFeedFragment.$$delegatedProperties;
				Intrinsics.checkNotNullParameter(userGeneratedListFeedFragment, "");
				Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
				// Only a result reporting that the list was updated triggers a reset; otherwise
				// the callback does nothing.
				if (bundle.getBoolean("key_list_has_been_updated", false)) {
					userGeneratedListFeedFragment.getBinding().recyclerView.smoothScrollToPosition(0);
					EndlessScrollListener endlessScrollListener = userGeneratedListFeedFragment.scrollListener;
					if (endlessScrollListener == null) {
						// A scroll listener not yet assigned throws
						// UninitializedPropertyAccessException here, so the throw null is never
						// reached.
						Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
						throw null;
					}
					// Reset the paging state of the scroll listener
					endlessScrollListener.previousTotal = 0;
					endlessScrollListener.loading = true;
					endlessScrollListener.visibleThreshold = 4;
					endlessScrollListener.firstVisibleItem = 0;
					endlessScrollListener.visibleItemCount = 0;
					endlessScrollListener.totalItemCount = 0;
					// Zeroed totals and page 1 put the listener back to its starting state,
					// matching the scroll to position 0 and the refresh launched below.
					endlessScrollListener.currentPage = 1;
					UserGeneratedListFeedViewModel viewModel = userGeneratedListFeedFragment.getViewModel();
					viewModel.getClass();
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnRefreshContinuation(viewModel, null));
					// Leaves the switch; the return below is reached only when no update was
					// reported.
					break;
				}
				return;
		}
	}

	@Override
	public void onRefresh() {
		switch (tabIndex) {
			case 0:
				NorsaTroFragment norsaTroFragment = (NorsaTroFragment) (Fragment) fragment;
				KProperty<Object>[] delegatedProperties = NorsaTroFragment.$$delegates;
				Intrinsics.checkNotNullParameter(norsaTroFragment, "");
				// Refreshes the paging adapter's data first, then asks the view model to refresh,
				// using its timer field as the coroutine context.
				norsaTroFragment.pagingAdapter.refresh();
				NorsaTroViewModel viewModel = norsaTroFragment.getViewModel();
				viewModel.getClass();
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.timer, CoroutineStart.DEFAULT,
						new OnRefreshCoroutine(viewModel, null));
				return;
			default:
				ValroToFragment valroToFragment = (ValroToFragment) (Fragment) fragment;
				KProperty<Object>[] delegatedProperties2 = ValroToFragment.$$delegatedProperties;
				Intrinsics.checkNotNullParameter(valroToFragment, "");
				ValroToViewModel viewModel2 = valroToFragment.getViewModel();
				viewModel2.getClass();
				// Reloads the landing content in a coroutine on the view model's dispatcher.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new LoadContentContinuation(viewModel2, null));
		}
	}
}
