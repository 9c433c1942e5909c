/*
 * Contract for loading brand categories related to a slug, with a max count.
 */
package addbrand.business

interface GetMoreLikeThisBrandsUseCase {
    suspend operator fun invoke(slug: String, max: Int): GetBrandsResult
}
