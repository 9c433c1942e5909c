package ugl

import app.di.HiltInjectedFragment
import app.toolbar2.BaseActivity
import app.toolbar2.ExtraActionController
import com.dalterel.home.view.HomeActivity
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import ugl.feed.UglFeedInjector

/**
 * Hilt base of a user list's feed: the fragment component injects it (UglFeedInjector), the home
 * toolbar's extra action (delete list) goes to [deleteList] while the feed is shown, and
 * [toolbar] is the activity that holds the shared toolbar.
 */
abstract class UserGeneratedListBaseFragment(layoutId: Int) : HiltInjectedFragment(layoutId) {

    val toolbar: BaseActivity
        get() = requireActivity() as BaseActivity

    abstract fun deleteList()

    override fun inject() {
        (generatedComponent() as UglFeedInjector).inject(this as UserGeneratedListFeedFragment)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.extraActionController = object : ExtraActionController {
            override fun onExtraActionClicked() = deleteList()
        }
    }
}
