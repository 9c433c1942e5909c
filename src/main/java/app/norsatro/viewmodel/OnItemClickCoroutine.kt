/*
 * Turns a tapped list into a detail-navigation event built from the list's analytics domain, type
 * and id, then emits it on the view model's event stream.
 */
package app.norsatro.viewmodel

import userlists.UiUserGeneratedList as UserGeneratedList
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel

suspend fun onItemClickCoroutine(
    item: UserGeneratedList,
    viewModel: NorsaTroViewModel
) {
    val uiEvent = UiEvent.NavigateToUserGeneratedFeedDetail(
        domain = item.analyticsData.domain,
        type = item.analyticsData.analyticsType,
        id = item.analyticsData.id,
    )

    viewModel.events.emit(uiEvent)
}
