package disclaimer

import androidx.lifecycle.viewModelScope
import app.feed4.CloseDisclaimerBannerCoroutine
import com.dalterel.core_feeds.view.FeedView
import kotlinx.coroutines.launch

/**
 * The disclaimer banner's close icon: the hosting feed's view model drops the banner.
 */
class DisclaimerListener(val owner: FeedView) {

    fun onDisclaimerClicked() {
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            CloseDisclaimerBannerCoroutine(viewModel).execute()
        }
    }
}
