package app.pritato

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel

class BackClickedEffect(private val model: PritaToViewModel) : Effect {

    override suspend fun invoke() {
        model.useCase.track(AnalyticsEvent.ClickedBackSize())

        // Back reopens category filters marked as coming from the size filter, unlike the
        // select-category button.
        model.sizeEventFlow.emit(
            SizeFilterEvent.OpenCategoryFilters(
                isChildFragment = model.filterOptions.isChildFragment,
                fromSizeFilter = true,
            )
        )
    }
}
