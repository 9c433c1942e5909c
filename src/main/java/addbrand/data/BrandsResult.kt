/*
 * Outcome of a recommended-brands fetch: categories, or parse or network failure.
 */
package addbrand.data

sealed class BrandsResult {
    data class Success(val brands: List<CategoryResponse>) : BrandsResult()

    object ParseError : BrandsResult()
    object NetworkError : BrandsResult()
}
