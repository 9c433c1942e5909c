/*
 * Outcome of loading brand categories, with an optional followed-brand count.
 */
package galleno

sealed class GalleNoResult {
    data class Success(val followingCount: Int?, val galleNo: List<CategoryResult>) :
        GalleNoResult()

    object Empty : GalleNoResult()
    object Failure : GalleNoResult()
}
