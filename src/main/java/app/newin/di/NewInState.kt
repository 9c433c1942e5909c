/*
 * Screen state: loading flag, rail entries and the selected brand.
 */
package app.newin.di

import app.brand.BrandEntity

data class NewInState(
    val isLoading: Boolean,
    val brandsRail: List<BrandEntity>,
    val currentBrand: BrandEntity.Brand?,
)
