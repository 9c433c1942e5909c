/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, backed by
 * ImageGalleryViewModel. onCreate builds the binding, gives the pager its adapter and starts the
 * observeEvents and observeState collectors. It then launches OnCreateSuspendLambda on the view
 * model's scope with the intent extras. Zooming an image writes scrollEnabled into the view
 * model's state. The close button calls onBackPressed, so both exits reach onClose. The two
 * collector jobs are cancelled in onDestroy.
 */
package com.dalterel.product_details.imageGallery.view


import app.gallery.ImageGalleryEvent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import databinding.ImageGalleryBinding
import app.gallery.HiltGalleryActivity
import app.gallery.ImageGalleryAdapter
import app.gallery.PageChangeListener
import app.gallery.OnCreateSuspendLambda
import app.gallery.observeEvents
import app.gallery.observeState
import app.gallery.onClose
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageGalleryActivity : HiltGalleryActivity() {

    /**
     * These handles are kept so that onDestroy can cancel the two collectors started in onCreate.
     */
    private var stateJob: Job? = null
    private var eventJob: Job? = null
    lateinit var binding: ImageGalleryBinding
    /**
     * EXTRA_IMAGES is required: the non-null assertion throws NullPointerException on first access
     * if the intent lacks it.
     */
    private val imageUrls: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_IMAGES)!! }
    /**
     * If this extra is missing, the index falls back to DEFAULT_INDEX (0); a missing stock flag
     * falls back to true.
     */
    private val imageIndex: Int by lazy { intent.getIntExtra(EXTRA_IMAGE_INDEX, DEFAULT_INDEX) }
    private val inStock: Boolean by lazy { intent.getBooleanExtra(EXTRA_IN_STOCK, true) }
    internal val adapter = ImageGalleryAdapter()
    val viewModel: ImageGalleryViewModel by viewModels()

    /**
     * Back press is handed to onClose, launched on the view model's scope with its injected
     * dispatcher instead of being handled here.
     */
    override fun onBackPressed() {
        with(viewModel) {
            viewModelScope.launch(dispatcher) { onClose(this@with) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_image_gallery, null, false)
        // Binds the required views, failing with the id of the first one that is missing.
        binding = run {
            var missingId = R.id.image_gallery_close
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (closeButton != null) {
                missingId = R.id.image_gallery_text_image_count
                val imageCount = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                if (imageCount != null) {
                    missingId = R.id.image_gallery_view_pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                    if (pager != null) {
                        return@run ImageGalleryBinding(view as FrameLayout, closeButton, imageCount, pager)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Zooming sets scrollEnabled to false in a copy of the current state, so paging stops
        // while an image is zoomed; zooming out sets it back to true.
        adapter.zoomListener = { imageZoomed: Boolean ->
            with(viewModel.mutableState) { value = value.copy(scrollEnabled = !imageZoomed) }
        }
        setContentView(binding.root)
        binding.viewPager.adapter = adapter
        // launchWhenStarted suspends the block while the activity is below STARTED and resumes it
        // once the activity is started again.
        eventJob = lifecycleScope.launchWhenStarted {
            observeEvents()
        }
        stateJob = lifecycleScope.launchWhenStarted {
            observeState()
        }
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        binding.closeButton.setOnClickListener { onBackPressed() }
        // The extras are read into locals before launching, so the lazy delegates run here in
        // onCreate rather than inside the coroutine on the injected dispatcher.
        with(viewModel) {
            val urls = imageUrls
            val index = imageIndex
            val isInStock = inStock
            viewModelScope.launch(dispatcher) {
                OnCreateSuspendLambda(this@with, isInStock, urls, index)
            }
        }
    }

    override fun onDestroy() {
        // Both jobs are cancelled before super.onDestroy runs.
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_IMAGES = "EXTRA_IMAGES"
        private const val EXTRA_IMAGE_INDEX = "EXTRA_IMAGE_INDEX"
        private const val EXTRA_IN_STOCK = "EXTRA_IN_STOCK"
        const val DEFAULT_INDEX: Int = 0
    }
}
