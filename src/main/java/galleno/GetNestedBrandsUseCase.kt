/*
 * Contract for loading brand categories nested under a given slug.
 */
package galleno

interface GetNestedBrandsUseCase {
    suspend operator fun invoke(slug: String): GalleNoResult
}
