/*
 * Toggles whether the pending product is on a tapped list: the row flips in state at once and is
 * tracked, the change goes to the backend, and on failure the rows roll back.
 */
package app.userlists

import app.analytics.events.AnalyticsEvent
import app.ugl.feed.UpdateUglProductResult
import com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel

internal suspend fun SaveUglBottomSheetViewModel.onItemClicked(item: UglItemUI) {
    // Snapshot for rollback; restoring it replaces the whole list, including any other row changes
    // made meanwhile.
    val previousState = mutableState.value.uglItems
    val value = !item.containsMatchingProduct
    var actionUglItem = item
    mutableState.value = mutableState.value.copy(uglItems = mutableState.value.uglItems.map {
        if (it.domainInfo.id == actionUglItem.domainInfo.id) {
            actionUglItem = it.copy(containsMatchingProduct = value)
            // value.not() is true when the new flag is false, so a ticked row becoming unticked
            // logs a removal.
            when (value.not()) {
                true -> tracker.track(AnalyticsEvent.UglProductRemoved)
                false -> tracker.track(AnalyticsEvent.UglProductAdded)
            }
            actionUglItem
        } else {
            it
        }
    })

    // onList gets the tapped item's flag as it was before this tap, not the flipped value.
    val result = updateUglProductUseCase.updateProduct(
        item.domainInfo.domain,
        item.domainInfo.type,
        item.domainInfo.id,
        productDomain = "lyst.product",
        productType = "product",
        productId = pendingRequest?.productId.orEmpty(),
        onList = item.containsMatchingProduct,
    )
    when (result) {
        is UpdateUglProductResult.UpdatedProduct -> {
            if (item.domainInfo.id == pendingRequest?.id && item.domainInfo.type == pendingRequest?.type && item.domainInfo.domain == pendingRequest?.domain)
                mutableEvents.emit(SaveUglEvent.EmptyEvent)
        }
        is UpdateUglProductResult.NotUpdatedProduct -> {
            mutableState.value = mutableState.value.copy(uglItems = previousState)
        }
    }
}
