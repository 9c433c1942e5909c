/*
 * Contract for changing a brand's follow state and getting refreshed categories back.
 */
package addbrand.business

interface AddBrandFollowUseCase {
    suspend operator fun invoke(brand: BrandResult, following: Boolean): UpdateBrandsResult
}
