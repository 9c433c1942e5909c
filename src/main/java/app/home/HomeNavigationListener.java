package app.home;

import android.os.Bundle;

import com.dalterel.home.view.HomeActivity;
import com.dalterel.home.view.viewmodel.HomeViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.home.prefs.OnDestinationChangedCollector;
import app.navigation.Destination;
import app.navigation.Router;
import app.support.checks.NullChecks;
import app.util.AppHelpers;

public final class HomeNavigationListener implements Router.DestinationListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(Router router, Destination destination, Bundle arguments) {
        HomeActivity activity = this.activity;
        int homeActivityMaxStackedPages_i = HomeActivity.defaultTabIndex;
        // These checks fail fast on a null activity, router or destination.
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(router, "<anonymous parameter 0>");
        NullChecks.checkNotNullParameter(destination, "destination");
        HomeViewModel viewModel = activity.getViewModel();
        // Throws if the view model is null, before anything is launched.
        viewModel.getClass();
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcherProvider, CoroutineStart.DEFAULT, new OnDestinationChangedCollector(viewModel, destination, null));
    }
}
