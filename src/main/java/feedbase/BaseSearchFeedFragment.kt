package feedbase

import androidx.annotation.LayoutRes
import app.toolbar2.BaseActivity
import app.toolbar2.BaseFragment

/**
 * A search feed screen (a category's, a discount's or a typed query's feed) under the home screen's
 * shared toolbar: its header is the toolbar's title.
 */
abstract class BaseSearchFeedFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    fun header(): FeedHeader = FeedHeader(toolbarContainer)

    /** The feed hands its title on through FeedCallbacks.onSortKeySelected (FeedViewObserveStateJob). */
    fun feedSortController(): FeedHeader = FeedHeader(toolbarContainer)

    class FeedHeader(private val container: BaseActivity) {
        fun setText(text: String) = container.setToolbarTitle(text)

        fun applySortKey(title: String?) {
            if (title != null) setText(title)
        }
    }
}
