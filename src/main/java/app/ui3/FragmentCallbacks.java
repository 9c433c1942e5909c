package app.ui3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import app.support.checks.l_2;

import mw.i_2;

import search.landing.interaction.LoadContentContinuation;

import ugl.feed.EndlessScrollListener;
import ugl.feed.OnRefreshContinuation;

public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, LystEditText.FocusChangeCallback,
		k0_2 {

	public final Fragment fragment;
	public final int tabIndex;

	public FragmentCallbacks(Fragment instance, int context) {
		this.tabIndex = context;
		this.fragment = instance;
	}

	@Override
	public void onFocusChanged(boolean focused) {
		PaymentMethodFragment paymentMethodFragment = ((PaymentMethodFragment) (Fragment) fragment);
		i_2<Object>[] delegatedProperties = PaymentMethodFragment.$$delegatedProperties;
		l_2.f(paymentMethodFragment, "");
		PaymentMethodViewModel viewModel = paymentMethodFragment.getViewModel();
		viewModel.getClass();
		pw.g_2.b(kc.b_2.B(viewModel), viewModel.dispatcher, 0,
				new NameOnCardFocusLambda(viewModel, focused, null), 2);

	}

	@Override
	public void e(Bundle bundle, String str) {
		switch (tabIndex) {
			case 4:
				SearchQueryFragment searchQueryFragment = (SearchQueryFragment) (Fragment) fragment;
				i_2<Object>[] delegatedProperties = SearchQueryFragment.$$delegatedProperties;
				l_2.f(searchQueryFragment, "");
				l_2.f(str, "key");
				if (str.hashCode() == -2133486427 && str.equals("createUglSuccess")) {
					searchQueryFragment.getBinding().viewModel.showUglToast(
							String.valueOf(bundle.getString("")),
							String.valueOf(bundle.getString("productId")),
							String.valueOf(bundle.getString("image"))
					);
				}
				return;
			default:
				UserGeneratedListFeedFragment userGeneratedListFeedFragment = (UserGeneratedListFeedFragment) (Fragment) fragment;
				i_2<Object>[] delegatedProperties2 = UserGeneratedListFeedFragment.$$delegatedProperties;
				l_2.f(userGeneratedListFeedFragment, "");
				l_2.f(str, "<anonymous parameter 0>");
				if (bundle.getBoolean("key_list_has_been_updated", false)) {
					userGeneratedListFeedFragment.getBinding().recyclerView.smoothScrollToPosition(0);
					EndlessScrollListener endlessScrollListener = userGeneratedListFeedFragment.scrollListener;
					if (endlessScrollListener == null) {
						l_2.l("scrollListener");
						throw null;
					}
					// Reset the paging state of the scroll listener
					endlessScrollListener.previousTotal = 0;
					endlessScrollListener.loading = true;
					endlessScrollListener.visibleThreshold = 4;
					endlessScrollListener.firstVisibleItem = 0;
					endlessScrollListener.visibleItemCount = 0;
					endlessScrollListener.totalItemCount = 0;
					endlessScrollListener.currentPage = 1;
					UserGeneratedListFeedViewModel viewModel = userGeneratedListFeedFragment.getViewModel();
					viewModel.getClass();
					pw.g_2.b(kc.b_2.B(viewModel), viewModel.dispatcher,
							0, new OnRefreshContinuation(viewModel, null), 2);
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
				i_2<Object>[] delegatedProperties = NorsaTroFragment.$$delegates;
				l_2.f(norsaTroFragment, "");
				norsaTroFragment.pagingAdapter.refresh();
				NorsaTroViewModel viewModel = norsaTroFragment.getViewModel();
				viewModel.getClass();
				pw.g_2.b(kc.b_2.B(viewModel), viewModel.timer, 0,
						new OnRefreshCoroutine(viewModel, null), 2);
				return;
			default:
				ValroToFragment valroToFragment = (ValroToFragment) (Fragment) fragment;
				i_2<Object>[] delegatedProperties2 = ValroToFragment.$$delegatedProperties;
				l_2.f(valroToFragment, "");
				ValroToViewModel viewModel2 = valroToFragment.getViewModel();
				viewModel2.getClass();
				pw.g_2.b(kc.b_2.B(viewModel2), viewModel2.dispatcher,
						0, new LoadContentContinuation(viewModel2, null), 2);
		}
	}
}
