/*
 * Turns a swipe-to-refresh gesture into a coroutine that reloads the categories filter data held
 * by the fragment's view model.
 */
package app.categories2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import categoryfilter.OnRefreshCoroutineKt;

import com.dalterel.search.categories.view.CategoriesFilterFragment;
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

public final class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept so that each refresh reads whichever view model the fragment holds at that moment.
     */
    public final CategoriesFilterFragment fragment;

    public CategoriesRefreshListener(CategoriesFilterFragment fragment) {
        this.fragment = fragment;
    }

    // Reloads the categories in the view model's scope
    @Override
    public final void onRefresh() {
        CategoriesFilterViewModel model = fragment.getViewModel();
        // Because the job runs in the view model's scope, it is cancelled when the view model is
        // cleared. It runs on the model's own dispatcher, and the lambda passes launch's
        // continuation on to the suspend onRefresh call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT, (scope, continuation) -> OnRefreshCoroutineKt.onRefresh(model, continuation));
    }

}
