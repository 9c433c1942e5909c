/*
 * Result states for loading user lists: idle, empty, or loaded items together with an optional
 * next page number.
 */
package app.userlists.model

sealed class NorsaTroResult {
    object Idle : NorsaTroResult()
    object Empty : NorsaTroResult()

    data class Success(
        val items: List<UserGeneratedListResponse>,
        val nextPage: Int?,
    ) : NorsaTroResult()
}
