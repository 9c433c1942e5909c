/*
 * Contract whose one suspend call returns the current ValroToState.
 */
package search.landing

import app.search.landing4.ValroToState

interface ValroToRepository {
    suspend fun getValroToComponents(): ValroToState

}
