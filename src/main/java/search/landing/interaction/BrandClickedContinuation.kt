/*
 * Handles a brand tap in the view model. It records an analytics event first, then emits
 * OpenBrand, using the brand tag's id as the slug together with the tag's type; saveSearch keeps
 * its default of false.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel
import app.feed3.FeedItem

internal suspend fun ValroToViewModel.onBrandClicked(brand: FeedItem.BrandsItem.BrandItem) {
    tracker.track(AnalyticsEvent.ValroToBrandClicked)

    eventFlow.emit(
        ValroToEvent.OpenBrand(
            slug = brand.entityTag.id,
            type = brand.entityTag.type
        )
    )
}
