/*
 * Landing state: loading, error, or success holding its list of sections.
 */
package app.search.landing

sealed class ValroToState {
    object Loading : ValroToState()
    object Error : ValroToState()
    data class Success(val sections: List<SearchSection>) : ValroToState()
}
