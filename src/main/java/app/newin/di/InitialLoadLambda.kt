/*
 * Runs the first load of the New In screen. It tracks the view, sets isLoading while fetching
 * followed brands, then clears the flag and branches on the result. Failure and Empty each emit a
 * snackbar with a different error string. Success maps each followed brand into an unselected rail
 * entry, appends the placeholder, selects the first brand through updateFollowState and tracks the
 * rail size.
 */
package app.newin.di

import app.analytics.events.AnalyticsEvent
import app.brand.BrandEntity
import follow.brands.GetFollowedBrandsUseCase as FollowingBrandsFetcher
import brands.BRAND_UNSELECTED
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.new_in.view.NewInViewModel

class InitialLoadLambda(private val viewModel: NewInViewModel) {
    suspend operator fun invoke() {
        viewModel.analytics.track(AnalyticsEvent.ViewedNewIn)
        val stateFlow = viewModel.stateFlow
        val oldState = stateFlow.value

        stateFlow.value = NewInState(true, oldState.component2(), oldState.component3())

        val result = viewModel.getFollowedBrandsUseCase()

        // Re-reads the state after the suspending fetch instead of reusing oldState, so changes
        // made meanwhile survive when isLoading is cleared.
        val newState = stateFlow.value
        stateFlow.value = NewInState(
            false,
            newState.component2(),
            newState.component3()
        )
        if(result is FollowingBrandsFetcher.FetchResult.Failure) {
            viewModel.eventFlow
                .emit(
                    NewInEvent.SnackBarError(
                        viewModel.strings.getString(R.string.error_generic)
                    )
                )
        } else if(result is FollowingBrandsFetcher.FetchResult.Empty) {
            viewModel.eventFlow
                .emit(
                    NewInEvent.SnackBarError(
                        viewModel.strings.getString(R.string.error_no_internet)
                    )
                )
        } else if(result is FollowingBrandsFetcher.FetchResult.Success) {
            val list = result.followedBrands.map {
                BrandEntity.Brand(it.name, viewModel.brandNameFormatter.initialsOf(it.name), it.slug, it.brandType,
                    it.profileImage.orEmpty(), BRAND_UNSELECTED)
            }
            // The rail ends with the placeholder entry
            val updatedList = list + listOf(BrandEntity.BrandPlaceholder)
            // With no followed brands firstItem is null and updateFollowState is skipped, so
            // updatedList goes nowhere here. The tracked size excludes the placeholder: three
            // brands report 3.
            val firstItem = list.firstOrNull() as BrandEntity.Brand?
            if(firstItem != null) {
                viewModel.updateFollowState(firstItem, updatedList)
            }
            viewModel.analytics.track(AnalyticsEvent.ViewedNewInBrandRail(list.size))
        }

    }
}
