package app.search.landing2

import app.search.landing.ValroToState

/**
 * Builds the search landing state with no input; the repository decides which sections appear.
 */
interface GetValroToSectionsUseCase {
    suspend operator fun invoke(): ValroToState
}
