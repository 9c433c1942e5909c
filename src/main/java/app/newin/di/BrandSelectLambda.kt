/*
 * Handles a tap on a brand rail entry. The placeholder emits AddProductClick. A real brand is
 * tracked, passed to updateFollowState with the current rail, then announced as BrandSelected with
 * its position.
 */
package app.newin.di

import app.analytics.events.AnalyticsEvent
import app.brand.BrandEntity
import com.dalterel.bralafen.sales.new_in.view.NewInViewModel

class BrandSelectLambda(
    private val brand: BrandEntity,
    private val viewModel: NewInViewModel,
    private val position: Int,
) {
    suspend operator fun invoke() {
        if (brand is BrandEntity.BrandPlaceholder) {
            viewModel.eventFlow
                .emit(NewInEvent.AddProductClick)
        } else if (brand is BrandEntity.Brand) {
            viewModel.analytics
                .track(AnalyticsEvent.ClickedNewInBrandRail(brand.slug))

            viewModel.updateFollowState(
                newBrand = brand,
                list = viewModel.stateFlow.value.component2()
            )
            viewModel.eventFlow
                .emit(NewInEvent.BrandSelected(position))
        }
    }
}
