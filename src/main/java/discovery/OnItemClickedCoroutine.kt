package discovery

import app.heroimage.DiscoveryItem
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

suspend fun onItemClickedCoroutine(
    viewModel: DiscoveryDetailsViewModel,
    item: DiscoveryItem,
) {
    // Every click is tracked, including item types that then do nothing.
    viewModel.analyticsTracker.trackItemClicked(item)

    when (item) {
        is DiscoveryItem.ProductCard -> {
            // Product and ranked cards open details alike; nudgeType is the nudge type's name,
            // or null without one.
            viewModel.mutableEvents.emit(
                DiscoveryDetailsEvent.OpenProductDetails(
                    slug = item.slug,
                    analyticsData = item.analyticsData,
                    nudgeType = item.nudgeType?.name,
                ),
            )
        }
        is DiscoveryItem.RankedCard -> {
            viewModel.mutableEvents.emit(
                DiscoveryDetailsEvent.OpenProductDetails(
                    slug = item.slug,
                    analyticsData = item.analyticsData,
                    nudgeType = item.nudgeType?.name,
                ),
            )
        }

        // Other item types ignore clicks:
        is DiscoveryItem.EmptyItem -> { /* do nothing */ }
        is DiscoveryItem.HeaderItem -> { /* do nothing */ }
        is DiscoveryItem.ImageCard -> { /* do nothing */ }
    }
}
