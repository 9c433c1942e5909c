/*
 * Swipe-to-refresh handler shared by two screens, with the kind number deciding how the target is
 * cast. Kind 0 refreshes a FeedView through its static refreshFeed. Any other kind launches a
 * refresh coroutine on the all-brands view model. The target field is typed as
 * GeneratedComponentManager so that either owner fits in the same field.
 */
package app.feed4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import allbrands.AllBrandsFragment;
import allbrands2.OnRefreshCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final GeneratedComponentManager target;

    public RefreshListener(GeneratedComponentManager generatedComponentManager, int i2) {
        this.kind = i2;
        this.target = generatedComponentManager;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                // All of the feed's refresh steps are delegated to FeedView.refreshFeed, which
                // takes the view as its argument.
                FeedView.refreshFeed((FeedView) this.target);
                return;
            // Every kind other than 0 expects an AllBrandsFragment, and a different target type
            // throws ClassCastException when the user refreshes.
            default:
                AllBrandsFragment allBrandsFragment = (AllBrandsFragment) this.target;
                KProperty<Object>[] kPropertyArr = AllBrandsFragment.properties;
                Intrinsics.checkNotNullParameter(allBrandsFragment, "this$0");
                AllBrandsViewModel viewModel = allBrandsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The refresh runs as a coroutine on the view model's dispatcher, and this
                // callback returns at once.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnRefreshCoroutine(viewModel, null));
                return;
        }
    }
}
