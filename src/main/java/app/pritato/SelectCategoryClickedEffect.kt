package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class SelectCategoryClickedEffect(
    private val model: PritaToViewModel
) : Effect {

    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClickedSizeSelectCategory())

        // This opens category filters with isPredefined false, unlike Back, and uses the current
        // category slug.
        model.sizeEventFlow.emit(
            SizeFilterEvent.OpenCategoryFilters(
                categorySlug = model.getFilterOptions().categorySlug,
                isPredefined = false,
            )
        )
    }
}
