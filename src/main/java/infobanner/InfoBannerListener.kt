package infobanner

import androidx.lifecycle.viewModelScope
import app.feed4.CloseInfoBannerCoroutine
import com.dalterel.core_feeds.view.FeedView
import kotlinx.coroutines.launch

/**
 * The info banner's close icon: the hosting feed's view model drops the banner.
 */
class InfoBannerListener(val owner: FeedView) {

    fun onInfoBannerClicked() {
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            CloseInfoBannerCoroutine(viewModel).execute()
        }
    }
}
