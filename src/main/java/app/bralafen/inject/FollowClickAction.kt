/*
 * Handles a click on the follow button of the brand search feed screen. It flips the button's
 * current follow state, tracks the click, and calls the view model's follow use case in the view
 * model's scope. Each outcome is emitted as events on the view model's stream: failures become an
 * error dialog event with localized strings, and success becomes a refresh flag followed by a feed
 * reload, which observeEvents acts on.
 */
package app.bralafen.inject

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.design.button.FollowButton
import com.dalterel.lystapp.R
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel
import kotlinx.coroutines.launch

class FollowClickAction(
    private val fragment: SearchBrandFeedFragment,
    private val followButton: FollowButton
) : () -> Unit {

    override fun invoke() {
        val viewModel: SearchBrandFeedViewModel = fragment.searchBrandViewModel
        val slug = fragment.args.slug
        // Read before launching, so the toggle uses the button state at the moment of the click.
        val isFollowed = followButton.following

        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val follow = !isFollowed
            // Tracked before the request, so the click is recorded whatever the outcome.
            viewModel.analyticsTracker.track(AnalyticsEvent.ClickedFollowBrand(follow, slug))
            when (viewModel.followBrandUseCase(follow, slug)) {
                FollowBrandUseCase.Result.NoInternet -> viewModel.events.emit(
                    SearchBrandEvent.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                        message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                        retry = viewModel.strings.getString(R.string.dialog_no_internet_retry),
                    )
                )
                FollowBrandUseCase.Result.ServerError -> viewModel.events.emit(
                    SearchBrandEvent.ShowLoadingErrorDialog(
                        title = viewModel.strings.getString(R.string.dialog_server_error_title),
                        message = viewModel.strings.getString(R.string.dialog_server_error_body),
                        retry = viewModel.strings.getString(R.string.dialog_server_error_retry),
                    )
                )
                // Emitted in order: the previous screen is flagged for refresh first, then this
                // feed reloads.
                FollowBrandUseCase.Result.Success -> {
                    viewModel.events.emit(SearchBrandEvent.RefreshRequired)
                    viewModel.events.emit(SearchBrandEvent.ReloadFeed)
                }
            }
        }
    }

}
