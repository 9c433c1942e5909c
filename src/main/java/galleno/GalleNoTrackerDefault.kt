/*
 * Turns actions on the onboarding brand screen into analytics events sent through a composite
 * tracker. Each method builds one event from its arguments and sends it right away, and no state
 * is kept between calls.
 */
package galleno

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.brands.ui2.RecommendedBrandItem
import java.util.Locale

class GalleNoTrackerDefault(compositeTracker: CompositeAnalyticsTracker) : GalleNoTracker {

    /**
     * The composite is stored as a plain AnalyticsTracker, and only track is called on it.
     */
    private val tracker: AnalyticsTracker = compositeTracker

    override fun trackBrandsShown(brands: ArrayList<RecommendedBrandItem.Brand>) {
        val followedBrandsTotalCount: Int = brands.size
        val followedBrands: List<String> = brands.map { it.slug }
        // Names are lowercased with the device's default locale, so the same name may lowercase
        // differently on devices with different locales.
        val followedBrandNames: List<String> = brands.map { it.name.lowercase(Locale.getDefault()) }
        tracker.track(
            AnalyticsEvent.OnboardingBrandsCompleted(
                brandsCount = followedBrandsTotalCount,
                selectedBrands = followedBrands,
                brandNames = followedBrandNames,
            )
        )
    }

    override fun trackUniqueBrandsShown(brands: ArrayList<RecommendedBrandItem.Brand>) {
        val followedBrandsTotalCount: Int = brands.size
        // Keeps the first brand for each category name, in list order. For example, categories A,
        // B, A give [A, B], while brandsCount stays 3.
        val followedBrandStyles = brands.distinctBy {
            it.categoryName
        }.map {
            it.categoryName
        }
        tracker.track(
            AnalyticsEvent.OnboardingBrandsNextClicked(
                brandsCount = followedBrandsTotalCount,
                styleSegments = followedBrandStyles,
            )
        )
    }

    override fun trackFollowToggled(item: RecommendedBrandItem.Brand, following: Boolean) {
        tracker.track(
            AnalyticsEvent.OnboardingBrandFollow(
                slug = item.slug,
                follow = following,
            )
        )
    }

    override fun trackNextClicked() {
        tracker.track(AnalyticsEvent.OnboardingNextClicked)
    }

    override fun trackSkipClicked() {
        tracker.track(AnalyticsEvent.ViewedOnboardingBrandFollow)
    }

    /**
     * The zero-based index becomes a one-based page number, so index 0 is sent as page 1.
     */
    override fun trackCategoryOpened(index: Int, category: String) {
        tracker.track(
            AnalyticsEvent.OnboardingBrandsMoreLikeThis(
                page = index + 1,
                section = category,
            )
        )
    }
}
