/*
 * Handles a tap on a home feed item. Items that carry domain info open a discovery detail screen
 * through the view model's events channel and are then reported to the analytics tracker.
 * Editorial, dynamic and automated items open the block detail, while ranked items open the ranked
 * detail. Both carry the item's domain, id and type plus a one-based position.
 */
package app.hometab.viewmodel

import app.feed5.DomainInfoHolder
import app.feed5.HomeItem
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel

internal suspend fun itemClicked(position: Int, item: HomeItem, viewModel: HomeTabViewModel) {
    // The screen gets a one-based position, so the item at index 0 becomes "1", while the tracker
    // still gets the raw zero-based index.
    val contentPosition = (position + 1).toString()
    // Items without domain info are neither opened nor tracked
    if (item !is DomainInfoHolder) {
        return
    }
    when (item) {
        is HomeItem.EditorialItem -> {
            viewModel.eventsChannel.emit(
                HomeTabSideEffect.OpenBlockDiscoveryDetail(
                    domain = item.domainInfo.domain,
                    id = item.domainInfo.id,
                    type = item.domainInfo.type,
                    contentPosition = contentPosition
                )
            )
        }
        is HomeItem.DynamicItem -> {
            viewModel.eventsChannel.emit(
                HomeTabSideEffect.OpenBlockDiscoveryDetail(
                    domain = item.domainInfo.domain,
                    id = item.domainInfo.id,
                    type = item.domainInfo.type,
                    contentPosition = contentPosition
                )
            )
        }
        is HomeItem.AutomatedItem -> {
            viewModel.eventsChannel.emit(
                HomeTabSideEffect.OpenBlockDiscoveryDetail(
                    domain = item.domainInfo.domain,
                    id = item.domainInfo.id,
                    type = item.domainInfo.type,
                    contentPosition = contentPosition
                )
            )
        }
        is HomeItem.RankedItem -> {
            viewModel.eventsChannel.emit(
                HomeTabSideEffect.OpenRankedDiscoveryDetail(
                    domain = item.domainInfo.domain,
                    id = item.domainInfo.id,
                    type = item.domainInfo.type,
                    contentPosition = contentPosition
                )
            )
        }
        else -> {}
    }
    // Runs after the emit, so analytics fire only once the event has been sent. It also runs for
    // domain-holding items of other types that matched no branch.
    viewModel.homeTabAnalyticsTracker.onItemClicked(item, position)

}
