/*
 * Screen state: the next page to request (null stops paging), the accumulated lists and the
 * loading status.
 */
package app.norsatro.viewmodel

import uistate.LoadedState as ViewModelState
import userlists.UiUserGeneratedList as UserGeneratedList

data class NorsaTroState(
    val page: Int?,
    val items: List<UserGeneratedList>,
    val loadedState: ViewModelState
)
