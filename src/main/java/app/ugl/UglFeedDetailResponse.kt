/*
 * A feed's title, nullable next page, product count and its list of entries.
 */
package app.ugl

data class UglFeedDetailResponse(
    val title: String,
    val nextPage: Int?,
    val productCount: Int,
    val items: List<LegalInfo>
)
