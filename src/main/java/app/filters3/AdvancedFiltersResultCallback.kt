package app.filters3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalterel.core_feeds.view.FeedViewModel

/** The advanced filters screen's answer, handed to the feed of the fragment that opened it. */
class AdvancedFiltersResultCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) =
        ViewModelProvider(fragment)[FeedViewModel::class.java].onFiltersResult(result)
}
