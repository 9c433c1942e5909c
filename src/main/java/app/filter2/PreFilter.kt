/*
 * Three filter kinds, each pairing a string value with a flag that marks it as a pre-filter.
 */
package app.filter2

sealed class PreFilter {
    data class Category(val value: String, val isPreFilter: Boolean) : PreFilter()

    data class Subcategory(val value: String, val isPreFilter: Boolean) : PreFilter()

    data class ProductType(val value: String, val isPreFilter: Boolean) : PreFilter()
}
