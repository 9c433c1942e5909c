/*
 * Keeps the gallery screen's state flow and event flow together with an injected string resolver,
 * coroutine dispatcher and analytics tracker; ImageGalleryActivity reads and updates them through
 * this view model.
 */
package com.dalterel.product_details.imageGallery.view


import app.gallery.ImageGalleryEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import app.gallery.ImageGalleryState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver

class ImageGalleryViewModel @Inject constructor(
    val strings: StringResolver,
    val dispatcher: CoroutineDispatcher,
    imageSource: CompositeAnalyticsTracker
) : ViewModel() {
    val imageSource: AnalyticsTracker = imageSource
    val mutableState = MutableStateFlow(ImageGalleryState(emptyList(), 0, 0, "", true))
    /**
     * With replay = 1 the latest event is kept, so a collector that starts later still receives
     * it.
     */
    val mutableEvents = MutableSharedFlow<ImageGalleryEvent>(replay = 1)
    val state = mutableState
    val events = mutableEvents
}
