/*
 * Toggles the liked state of a product or ranked card optimistically, before the backend call. It
 * rebuilds the card with isLiked flipped, swaps it into every home section through
 * viewModel.replaceItem and publishes the new list. Then it posts to pinToWishListUseCase with the
 * old flag and the slug, and reacts to the FetchResult.
 */
package app.hometab.viewmodel

import app.feed5.FeedItem
import app.feed5.FeedProduct
import app.feed5.HomeItem
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel
import com.dalterel.lystapp.R
import result.FetchResult

class OnPinProductClickedBlock(
    private val pinnedItem: FeedItem,
    private val viewModel: HomeTabViewModel
) {
    suspend fun invoke() {
        if (pinnedItem !is FeedProduct) return
        // The snapshot is taken before the optimistic update, so the analytics call below sees the
        // unmodified sections.
        val oldItems = viewModel.itemsState.value.items

        // isPinned is the state before the toggle, and the use case receives this old value, not
        // the flipped one.
        val (slug, isPinned) = when (pinnedItem) {
            is FeedItem.ProductCard -> Pair(pinnedItem.slug, pinnedItem.isLiked)
            is FeedItem.RankedCard -> Pair(pinnedItem.slug, pinnedItem.isLiked)
        }
        val uglImage = when (pinnedItem) {
            is FeedItem.ProductCard -> pinnedItem.image
            is FeedItem.RankedCard -> pinnedItem.image
        }

        // Update state optimistically
        viewModel.homeTabAnalyticsTracker.onGroupClicked(pinnedItem, oldItems)
        // The card is built with positional arguments, so their order must match each card's
        // constructor. Only isLiked is inverted; for example, a liked card becomes unliked and
        // every other field is kept.
        val newItem = when (pinnedItem) {
            is FeedItem.ProductCard -> with(pinnedItem) {
                FeedItem.ProductCard(id, name, designer, slug, image, price, nudge, salePrice, !isLiked, freeShipping, discountPercentage, analyticsData)
            }
            is FeedItem.RankedCard -> with(pinnedItem) {
                FeedItem.RankedCard(id, position, name, designer, slug, image, price, nudge, salePrice, !isLiked, analyticsData)
            }
        }
        // The when's value is the mapped element, so it must cover every HomeItem subtype; a new
        // section type needs a branch here.
        val newItems = oldItems.map {
            when (it) {
                is HomeItem.DynamicItem -> {
                    it.copy(items = viewModel.replaceItem(it.items, newItem))
                }
                is HomeItem.EditorialItem -> {
                    it.copy(items = viewModel.replaceItem(it.items, newItem))
                }
                is HomeItem.AutomatedItem -> {
                    it.copy(items = viewModel.replaceItem(it.items, newItem))
                }
                is HomeItem.RankedItem -> {
                    it.copy(items = viewModel.replaceItem(it.items, newItem))
                }
                is HomeItem.GridItem -> it.copy(items = viewModel.replaceItem(it.items, newItem))
            }
        }
        // Publishing before the network call makes the toggle visible at once, without waiting for
        // the use case.
        viewModel.itemsState.value = viewModel.itemsState.value.copy(items = newItems)

        // Post to backend
        when (viewModel.pinToWishListUseCase.invoke(isPinned, slug)) {
            FetchResult.Failure -> {
                if (!isPinned) { // Offer adding to a list only when the item has just been pinned
                    viewModel.eventsChannel.emit(
                        HomeTabSideEffect.ShowUglToast(
                            title = viewModel.strings.getString(R.string.ugl_toast_title),
                            actionLabel = viewModel.strings.getString(R.string.ugl_toast_action_message),
                            productId = pinnedItem.id.toString(),
                            image = uglImage,
                        )
                    )
                }
            }
            is FetchResult.Success -> {
                // Revert items
                viewModel.itemsState.value = viewModel.itemsState.value.copy(items = oldItems)
            }
        }
    }
}
