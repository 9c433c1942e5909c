/*
 * Collects the view model's event flow and turns each event into UI work; observe suspends for as
 * long as collection runs, so it must be called from a coroutine tied to the fragment. On success,
 * the nested collector leaves the screen and publishes the name, product id and image as a
 * fragment result. On error, it shows a snackbar with the message.
 */
package app.userlists

import androidx.navigation.fragment.findNavController
import app.snackbar.LystSnackBar
import app.support.checks.CommonUtils.Companion.toBundle
import com.dalterel.user_generated_list.view.CreateUglFragment
import kotlinx.coroutines.flow.FlowCollector

class CreateUglEventsObserver(private val fragment: CreateUglFragment) {
    suspend fun observe() {
        fragment.viewModel.eventFlow.collect(CreateUglEventsCollector(fragment))
    }

    class CreateUglEventsCollector(private val fragment: CreateUglFragment) :
        FlowCollector<CreateUglEvent> {
        override suspend fun emit(value: CreateUglEvent) {
            when (value) {
                is CreateUglEvent.CreateUglSuccess -> {
                    fragment.findNavController().popBackStack()
                    val uglName = value.uglName
                    val productId = value.productId
                    val image = value.image
                    // The result is posted on the activity's fragment manager, so only a listener
                    // registered there under the same "createUglSuccess" key receives the bundle.
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "createUglSuccess",
                        toBundle(
                            "uglName" to uglName,
                            "productId" to productId,
                            "image" to image
                        )
                    )
                }

                is CreateUglEvent.SnackBarError -> {
                    val message = value.message
                    LystSnackBar.make(fragment.binding.root, message, message).show()
                }
            }
        }
    }
}
