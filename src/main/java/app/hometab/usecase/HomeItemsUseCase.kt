/*
 * Declares the single suspending call that turns a page number into home sections.
 */
package app.hometab.usecase

import feed.model.HomeSectionsResult

interface HomeItemsUseCase {
    suspend fun getHomeItems(page: Int): HomeSectionsResult
}
