/*
 * Contract for setting a brand's follow state and returning the outcome.
 */
package galleno

interface FollowBrandUseCase {
    suspend operator fun invoke(brand: BrandResult, following: Boolean): FollowBrandResult
}
