/*
 * Dialog button handler that starts a feed over. It scrolls the recycler to position 0, resets the
 * load-more trigger and then asks the feed's view model to refresh.
 */
package app.feed4;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.core_feeds.view.FeedViewModel;

public final class FeedScrollToTopListener implements DialogInterface.OnClickListener {
    public final FeedView feedView;

    public FeedScrollToTopListener(FeedView feedView) {
        this.feedView = feedView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        FeedView feedView = this.feedView;
        int i3 = FeedView.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(feedView, "this$0");
        feedView.getBinding().feedViewRecycler.scrollToPosition(0);
        feedView.getLoadMoreTrigger().reset();
        // If viewModel was never assigned, an uninitialized-property exception is thrown, but only
        // after the scroll and the trigger reset have already happened.
        FeedViewModel feedViewModel = feedView.viewModel;
        if (feedViewModel != null) {
            feedViewModel.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
