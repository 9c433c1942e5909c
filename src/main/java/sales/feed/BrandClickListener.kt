/*
 * Callback for a brand tile tap, giving the brand and its adapter position.
 */
package sales.feed

import app.brand.BrandEntity

interface BrandClickListener {
    fun onBrandClick(brand: BrandEntity, position: Int)
}
