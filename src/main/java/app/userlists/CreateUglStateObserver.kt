/*
 * Renders each state that the view model's stateFlow emits onto the fragment's views, suspending
 * while collection runs. Every emission sets the call-to-action button's enabled flag and builds a
 * fresh image request for the thumbnail. Repeated states therefore request the image again even
 * when it is unchanged.
 */
package app.userlists

import androidx.lifecycle.i1_2
import com.dalterel.user_generated_list.view.CreateUglFragment
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector

class CreateUglStateObserver(private val fragment: CreateUglFragment) {

    suspend fun observe() {
        fragment.viewModel.stateFlow.collect(CreateUglStateCollector(fragment))
    }

    class CreateUglStateCollector(private val fragment: CreateUglFragment) :
        FlowCollector<CreateUglState> {
        override suspend fun emit(value: CreateUglState) {
            // Only isCtaEnabled and image are read from the state in this collector.
            fragment.binding.ctaButton.setEnabled(value.isCtaEnabled)
            val thumbnail = fragment.binding.userGeneratedLeftThumbnail
            val imageLoader = i1_2.h(
                thumbnail,
                "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
            )
            // Build an image request for the thumbnail and hand it to the loader
            val context = thumbnail.context
            val requestBuilder = ImageRequest.Builder(context)
            // A null image is passed through unchanged as the request data.
            requestBuilder.data(value.image)
            requestBuilder.target(thumbnail)
            imageLoader.b(requestBuilder.build())
        }
    }
}
