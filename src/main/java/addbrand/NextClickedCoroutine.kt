/*
 * Counts the followed brands and tracks an analytics event with that count and their categories.
 * It then emits NextStepEvent to advance.
 */
package addbrand

import app.analytics.events.AnalyticsEvent
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel

internal suspend fun AddBrandViewModel.onNextClicked() {
  // If slug "x" is followed under two categories, it counts once and keeps the first category.
  val followedBrands = uiState.value.brands
      .filterIsInstance<BrandItem.Brand>()
      .filter { it.following }
      .distinctBy { it.slug }

  val followedCount = followedBrands.size
  val followedCategoryNames = followedBrands
      .distinctBy { it.categoryName }
      .map { it.categoryName }

  analyticsTracker.track(
      AnalyticsEvent.OnboardingBrandsNextClicked(
          brandsCount = followedCount,
          styleSegments = followedCategoryNames
      )
  )
  events.emit(ViewEvent.NextStepEvent)
}
