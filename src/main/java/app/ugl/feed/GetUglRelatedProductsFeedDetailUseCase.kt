/*
 * Contract for fetching one page of related products for a feed given its slug, type and id.
 */
package app.ugl.feed

interface GetUglRelatedProductsFeedDetailUseCase {
    suspend operator fun invoke(
        feedSlug: String,
        feedType: String,
        feedId: String,
        page: Int
    ): GetUglRelatedProductsFeedDetailResult
}
