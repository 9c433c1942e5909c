/*
 * Contract for loading recommended brand categories with no input.
 */
package addbrand.business

interface GetBrandsUseCase {
    suspend operator fun invoke(): GetBrandsResult
}
