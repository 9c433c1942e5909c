package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class BackClickedEffect(private val model: PritaToViewModel) : Effect {

    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClickedBackSize())

        // Back reopens category filters for the current slug with isPredefined true, unlike the
        // select-category button.
        model.sizeEventFlow.emit(
            SizeFilterEvent.OpenCategoryFilters(
                categorySlug = model.getFilterOptions().categorySlug,
                isPredefined = true,
            )
        )
    }
}
