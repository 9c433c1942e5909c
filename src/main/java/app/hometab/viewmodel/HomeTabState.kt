/*
 * Holds the home tab's screen state: next page, shown items and loading state.
 */
package app.hometab.viewmodel

import app.feed5.HomeItem

data class HomeTabState(
    val page: Int?,
    val items: List<HomeItem>,
    val loadingState: Int

)
