package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment

/** Field injector for a user list's feed, obtained from the fragment component. */
interface UglFeedInjector {
    fun inject(fragment: UserGeneratedListFeedFragment)
}
