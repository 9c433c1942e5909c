/*
 * Defines three filter kinds, Category, ProductType and Subcategory, and each holds a value and an
 * isPreFilter flag.
 */
package app.category2

sealed class CategoryFilter {
    data class Category(val value: String, val isPreFilter: Boolean) : CategoryFilter()
    data class ProductType(val value: String, val isPreFilter: Boolean) : CategoryFilter()
    data class Subcategory(val value: String, val isPreFilter: Boolean) : CategoryFilter()
}
