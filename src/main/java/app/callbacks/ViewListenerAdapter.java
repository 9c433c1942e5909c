/*
 * Wraps one untyped target and reads it as a Kotlin Function2 for Branch init results, a Function1
 * for focus changes, or a SearchAddressFragment for address search clicks. Only the method
 * matching the target's real type works; the others' casts throw ClassCastException. Search clicks
 * are handed to the fragment's view model on a coroutine instead of being handled inline.
 */
package app.callbacks;

import android.content.Intent;

import com.dalterel.design.form.LystEditText;
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment;
import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel;
import com.dalterel.splash.view.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.AppHelpers;


import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import addresssearch.ItemClickedAction;
import addresssearch.SearchSelection;

public final class ViewListenerAdapter implements LystEditText.FocusChangeCallback, Branch.BranchReferralInitListener {
    public final Object target;

    public ViewListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // io.branch.referral.Branch.BranchReferralInitListener
    public final void onInitFinished(JSONObject jSONObject, BranchError initResult) {
        Function2 tmp0 = (Function2) this.target;
        int i = SplashActivity.DEFAULT_FLAG;
        // The referral JSON and error are passed straight through, so the function receives
        // whatever Branch supplied, including null for either.
        tmp0.invoke(jSONObject, initResult);
    }

    @Override // com.dalterel.design.form.LystEditText.FocusChangeCallback
    public final void onFocusChanged(boolean z) {
        Function1 focusChangeListener = (Function1) this.target;
        // The boolean is boxed and passed to the function unchanged.
        focusChangeListener.invoke(z);
    }

    /**
     * The fragment's view model is fetched when the click arrives, so the fragment must be able to
     * supply it at that time.
     */
    public final void onSearchItemClick(SearchSelection searchSelection) {
        SearchAddressFragment fragment = (SearchAddressFragment) this.target;
        SearchAddressViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        ItemClickedAction action = new ItemClickedAction(searchSelection, viewModel);
        // The ItemClickedAction runs on the view model's scope and dispatcher, so this method
        // returns before the selection is processed.
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT,
            (scope, continuation) -> action.invoke(continuation));
    }
}
