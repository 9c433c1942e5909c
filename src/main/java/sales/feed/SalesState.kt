/*
 * Sales screen state: loading flag, rail tiles and the brand driving the feed.
 */
package sales.feed

import app.brand.BrandEntity

data class SalesState (
    val isLoading: Boolean,
    val brandsRail: List<BrandEntity>,
    val currentBrand: BrandEntity.Brand?
)
