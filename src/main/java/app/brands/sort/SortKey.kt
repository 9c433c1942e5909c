/*
 * Lists the orderings that can be chosen: by category or by size.
 */
package app.brands.sort

enum class SortKey {
    CATEGORY, SIZE
}
