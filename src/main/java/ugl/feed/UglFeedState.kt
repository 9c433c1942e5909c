/*
 * Immutable feed screen state; handlers replace it with updated copies.
 */
package ugl.feed

data class UglFeedState(
    val title: String,
    val isLoading: Boolean,
    val productCount: Int,
    val items: List<UglFeedUi>,
    val nextPage: Int?,
    val loadingUgl: Boolean
)
