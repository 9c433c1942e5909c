/*
 * Suspending contract for loading all or followed brands and setting a brand's follow state.
 */
package app.allbrands.data

import brand.result.BrandResult
import brand.result.BrandState

interface AllBrandsRepository {

    suspend fun getAllBrands(): BrandResult

    suspend fun getMyBrands(): BrandResult

    suspend fun updateFollowBrand(following: Boolean, slug: String): BrandState
}
