/*
 * An immutable snapshot of the brand selection screen: title, loading flags, Next button
 * visibility, the row list and the following count.
 */
package app.brands.ui2

data class BrandsSelectionState(
    val screenTitle: String,
    val isLoading: Boolean,
    val isLoadingFollow: Boolean,
    val isNextButtonVisible: Boolean,
    val galleNo: List<RecommendedBrandItem>,
    val searchClickEventTracked: Boolean,
    val followingCount: Int
)
