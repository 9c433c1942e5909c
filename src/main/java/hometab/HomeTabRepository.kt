/*
 * Declares paged loading of home tab items by page number.
 */
package hometab

import app.home.model.PageResult

interface HomeTabRepository {
    suspend fun getHomeItems(pageLoaded: Int): PageResult
}
