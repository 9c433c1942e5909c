package app.callbacks;

import android.content.Intent;

import app.core.n1_2;
import app.core.v1_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dalterel.design.form.LystEditText;
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment;
import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel;
import com.dalterel.splash.view.SplashActivity;

import intents.IntentLauncher;

import functions.BinaryFunction;
import functions.ItemClickCallback;

import app.util.AppHelpers;

import properties.PropertyRef;

import deeplink.InitResult;
import deeplink.LinkClient;

import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import addresssearch.ItemClickedAction;
import addresssearch.SearchSelection;

/**
 * One adapter serves several callback interfaces. The target's type must suit whichever method is
 * called, or the cast throws ClassCastException.
 */
public final class ViewListenerAdapter implements OnSuccessListener, OnCompleteListener, LystEditText.FocusChangeCallback, LinkClient.InitListener {
    public final Object target;

    public ViewListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // deeplink.LinkClient.InitListener
    public final void onInit(JSONObject jSONObject, InitResult initResult) {
        BinaryFunction tmp0 = (BinaryFunction) this.target;
        int i = SplashActivity.DEFAULT_FLAG;
        tmp0.invoke(jSONObject, initResult);
    }

    @Override // com.dalterel.design.form.LystEditText.FocusChangeCallback
    public final void onFocusChanged(boolean z) {
        ItemClickCallback focusChangeListener = (ItemClickCallback) this.target;
        focusChangeListener.invoke(z);
    }

    public final void launchSearch(SearchSelection searchSelection) {
        SearchAddressFragment fragment = (SearchAddressFragment) this.target;
        PropertyRef<Object>[] delegated = SearchAddressFragment.delegatedProperties;
        SearchAddressViewModel viewModel = fragment.getViewModel();
        // getClass() fails fast with NullPointerException if no view model is returned.
        viewModel.getClass();
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ItemClickedAction(searchSelection, viewModel, null));
    }

    /**
     * The task's outcome is ignored, so the intent is handled whether the task succeeded or
     * failed.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        IntentLauncher.handle((Intent) this.target);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The success value is cast to Void, so this listener only fits tasks whose result is
        // Void.
        n1_2.f((v1_2) this.target, (Void) obj);
    }
}
