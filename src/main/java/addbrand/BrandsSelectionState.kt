/*
 * UI state for brand selection, replaced through copy() by the view model extensions.
 */
package addbrand

data class BrandsSelectionState(
    val isLoading: Boolean,
    val isLoadingFollow: Boolean,
    val brands: List<BrandItem>,
    val searchClickEventTracked: Boolean
)
