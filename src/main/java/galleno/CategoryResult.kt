/*
 * Groups brands under an optional category name and an optional showMore count.
 */
package galleno

data class CategoryResult(val name: String?, val showMore: Int?, val brands: List<BrandResult>)
