/*
 * Contract for loading brands similar to a given slug, starting from an offset.
 */
package galleno

interface GetMoreLikeThisBrandsUseCase {
    suspend operator fun invoke(slug: String, offset: Int): GalleNoResult
}
