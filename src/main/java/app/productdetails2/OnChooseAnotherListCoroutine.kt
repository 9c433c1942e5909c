/*
 * Emits a ShowSaveUglSheet effect carrying the given list id and name unchanged, with no other
 * side effects.
 */
package app.productdetails2

import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

suspend fun ProductDetailsViewModel.onChooseAnotherListCoroutine(listId: String, listName: String) {
    val showSaveUglSheet: ProductDetailsEffect.ShowSaveUglSheet = ProductDetailsEffect.ShowSaveUglSheet(listId, listName)
    events.emit(showSaveUglSheet)
}
