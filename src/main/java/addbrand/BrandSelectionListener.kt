/*
 * Callbacks the brand list raises for brand and category clicks.
 */
package addbrand

interface BrandSelectionListener {
    fun onBrandClicked(brand: BrandItem.Brand)
    fun onCategoryClicked(position: Int, categoryName: String)
}
