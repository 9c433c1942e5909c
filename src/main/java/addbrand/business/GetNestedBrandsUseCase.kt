/*
 * Contract for loading brand categories for a given slug.
 */
package addbrand.business

interface GetNestedBrandsUseCase {
    suspend operator fun invoke(slug: String): GetBrandsResult
}
