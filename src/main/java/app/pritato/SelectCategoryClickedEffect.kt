package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class SelectCategoryClickedEffect(
    private val model: PritaToViewModel
) : Effect {

    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClickedSizeSelectCategory())

        // This opens category filters not marked as coming from the size filter, unlike Back.
        model.sizeEventFlow.emit(
            SizeFilterEvent.OpenCategoryFilters(
                isChildFragment = model.filterOptions.isChildFragment,
                fromSizeFilter = false,
            )
        )
    }
}
