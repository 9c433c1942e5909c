/*
 * Forwards every navigation destination change in the home activity to its HomeViewModel. Each
 * change launches a coroutine in the view model's scope on the view model's dispatcher, and the
 * coroutine suspends in onDestination with the new destination. The router and arguments are not
 * passed on.
 */
package app.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dalterel.home.view.HomeActivity;
import com.dalterel.home.view.viewmodel.HomeViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationListener implements NavController.OnDestinationChangedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController router, NavDestination destination, Bundle arguments) {
        HomeActivity activity = this.activity;
        int homeActivityMaxStackedPages_i = HomeActivity.defaultTabIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(router, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        HomeViewModel viewModel = activity.getViewModel();
        viewModel.getClass();
        // Launching in viewModelScope ties the work to the view model's lifetime, so it is
        // cancelled when the view model is cleared rather than when this listener returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.onDestination(destination, continuation));
    }
}
