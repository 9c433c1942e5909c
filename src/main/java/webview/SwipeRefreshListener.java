/*
 * Swipe-to-refresh handler shared by two fragments, with the kind number choosing the cast. Kind 0
 * launches a refresh coroutine on the web view's view model. Any other kind resets a
 * user-generated list feed's paging listener to its first-page state and then launches that feed's
 * refresh coroutine. In both cases the fragment's view model scope and dispatcher run the work.
 */
package webview;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import com.dalterel.feature_webview.view.WebViewViewModel;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;
import ugl.feed.OnRefreshContinuation;
import ugl.feed.PagingScrollListener;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Fragment fragment;

    public SwipeRefreshListener(Fragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a WebViewFragment; a different fragment throws a
                // ClassCastException when the user refreshes.
                WebViewFragment webViewFragment = (WebViewFragment) this.fragment;
                KProperty<Object>[] kPropertyArr2 = WebViewFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
                WebViewViewModel viewModel = webViewFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new WebViewRefreshCoroutine(viewModel, null));
                return;
            // Every kind other than 0 expects a UserGeneratedListFeedFragment.
            default:
                UserGeneratedListFeedFragment userGeneratedListFeedFragment = (UserGeneratedListFeedFragment) this.fragment;
                KProperty<Object>[] kPropertyArr = UserGeneratedListFeedFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(userGeneratedListFeedFragment, "this$0");
                PagingScrollListener pagingScrollListener = userGeneratedListFeedFragment.scrollListener;
                // The scroll listener must have been assigned before any refresh, or an
                // uninitialized-property exception is thrown and nothing reloads.
                if (pagingScrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
                    throw null;
                }
                // The paging state is reset before the reload starts. The counts are zeroed, the
                // threshold goes back to 4, currentPage goes back to 1 and loading is set to true,
                // so the old list's totals don't carry over into the new one.
                pagingScrollListener.previousTotal = 0;
                pagingScrollListener.loading = true;
                pagingScrollListener.visibleThreshold = 4;
                pagingScrollListener.firstVisiblePosition = 0;
                pagingScrollListener.visibleItemCount = 0;
                pagingScrollListener.totalItemCount = 0;
                pagingScrollListener.currentPage = 1;
                UserGeneratedListFeedViewModel viewModel2 = userGeneratedListFeedFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                // The reload is launched on the feed view model's dispatcher only after the reset
                // above, and this callback does not wait for it.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new OnRefreshContinuation(viewModel2, null));
                return;
        }
    }
}
