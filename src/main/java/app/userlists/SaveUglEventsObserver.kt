/*
 * Collects the save sheet's view model events and maps each one to a UI action while observe
 * suspends. Opening the create screen navigates with the product id and image carried in the
 * action. An error shows a snackbar. The empty event posts a result on the activity's fragment
 * manager signalling that the list changed.
 */
package app.userlists

import androidx.navigation.fragment.findNavController
import app.snackbar.LystSnackBar
import app.util.navigateSafely
import app.support.checks.CommonUtils.Companion.toBundle
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

class SaveUglEventsObserver(private val fragment: SaveUglBottomSheetFragment) {
    suspend fun observe() {
        fragment.viewModel.events.collect(SaveUglEventsCollector(fragment))
    }

    class SaveUglEventsCollector(private val fragment: SaveUglBottomSheetFragment) :
        FlowCollector<SaveUglEvent> {

        override suspend fun emit(value: SaveUglEvent) {
            when (value) {
                is SaveUglEvent.OpenCreateUgl -> {
                    val navController = fragment.findNavController()
                    val productId = value.productId
                    val image = value.image
                    // Both values are copied from the event into the action, so the create screen
                    // receives exactly what the event carried.
                    navController.navigateSafely(SaveToCreateUglAction(productId, image))
                }

                is SaveUglEvent.SnackBarError -> {
                    val message = value.message
                    LystSnackBar.make(fragment.binding.root, message, message).show()
                }

                // EmptyEvent is matched by value with no is check; its bundle holds only
                // key_list_has_been_updated set to true, under a request key that listeners must
                // match.
                SaveUglEvent.EmptyEvent -> {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "ugl_navigator_key_request_code",
                        toBundle("key_list_has_been_updated" to true)
                    )
                }
            }
        }
    }
}
