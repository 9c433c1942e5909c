/*
 * Closed set of commands for the filter screen: open a category or generic sub-screen by filter
 * name, set the apply button text, show an error dialog with a retry label, close with the chosen
 * filters, apply, clear all, or go back.
 */
package advancedfilters

import app.filters2.AdvancedFilters

sealed class AdvancedFilterAction {
    data class OpenCategoryAdvancedFilterScreen(val filterName: String) : AdvancedFilterAction()

    data class OpenGenericAdvancedFilterScreen(val filterName: String) : AdvancedFilterAction()

    data class ApplyClearStateToButton(val applyButtonText: String) : AdvancedFilterAction()

    data class ShowLoadingErrorDialog(
        val title: String,
        val message: String,
        val retry: String
    ) : AdvancedFilterAction()

    data class CloseFilterWithResult(val advancedFilter: List<AdvancedFilters>) : AdvancedFilterAction()

    object ApplyFilters : AdvancedFilterAction()

    object ClearAllFilters : AdvancedFilterAction()

    object NavigateBack : AdvancedFilterAction()
}
