/*
 * Outcome of loading list items: the item results, loading, or error.
 */
package app.ugl.feed

sealed class GetUglResult {
    data class Success(val uglItems: List<GetUglItemResult>) : GetUglResult()
    object Loading : GetUglResult()
    object Error : GetUglResult()
}
