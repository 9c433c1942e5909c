/*
 * Search landing screen states: loading, empty, or success holding the sections to show.
 */
package app.search.landing4

sealed class ValroToState {

    object LoadingState : ValroToState()

    object EmptyState : ValroToState()

    data class SuccessState(val sections: List<ValroToSection>) : ValroToState()
}
