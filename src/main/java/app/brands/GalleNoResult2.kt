/*
 * Outcomes of a brand-cluster fetch: data, a temporary problem, or a hard failure.
 */
package app.brands

sealed class GalleNoResult2 {
    data class Success(
        val followingCount: Int?,
        val galleNo: List<CategoryResponse>
    ) : GalleNoResult2()

    object Unavailable : GalleNoResult2()
    object Failure : GalleNoResult2()
}
