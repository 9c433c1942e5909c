/*
 * Checks the image gallery in two ways: the first test taps a product image in details and follows
 * the started intent into ImageGalleryActivity, while the second builds that intent by hand. Both
 * drive the activity step by step with Robolectric's controller. After create, and before start,
 * they wait with await until the view model holds both images. The second test then empties the
 * view model's mutableState before start and refills it after the activity is visible, so the
 * pages arrive after the position to show. Both check the pager's current item and the counter
 * text.
 */
package com.dalterel.lystapp.productdetails

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.feeds.await
import com.dalterel.lystapp.idleUntil
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.URI

/** A tapped image of the product opens the image gallery on that image. */
@RunWith(AppHostRunner::class)
class ProductImageGalleryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun tappedImageOpensTheGalleryAtItsPosition() {
        val (_, fragment) = ProductDetailsScreen.open(server, "nike-air-running-sneakers")
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.productDetailsImagesRecycler)
        // findViewHolderForAdapterPosition returns null until the item is laid out, so the wait
        // needs both the adapter count and a bound holder at position 0.
        idleUntil { recycler.adapter!!.itemCount == 2 && recycler.findViewHolderForAdapterPosition(0) != null }
        // the image comes from the server's own address and shows
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView as ImageView
        idleUntil { first.drawable != null }
        // server.received is the failure message, so a failed check lists every request the server
        // got.
        assertTrue(server.received.toString(), first.drawable != null && "GET /images/1003-1.png/" in server.received)
        // The second item may not be laid out yet; scrolling to it first makes its holder
        // findable.
        recycler.scrollToPosition(1)
        idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // peek waits without taking the intent off the queue; nextStartedActivity then takes it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, intent.component!!.className)
        // The intent carries every image URL in order, plus the index of the tapped one.
        assertEquals(
            listOf("http://127.0.0.1:8089/images/1003-1.png", "http://127.0.0.1:8089/images/1003-2.png"),
            intent.getStringArrayListExtra("EXTRA_IMAGES")
        )
        // A default of -1 makes a missing extra fail the assertion instead of matching.
        assertEquals(1, intent.getIntExtra("EXTRA_IMAGE_INDEX", -1))
        // The gallery starts from it, on that image, also when its view model is done before it shows.
        val controller = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).create()
        val gallery = controller.get()
        // The activity is only created at this point, so the view model is done before start,
        // resume and visible run.
        await("the gallery's view model is done") { gallery.viewModel.state.value.images.size == 2 }
        controller.start().resume().visible()
        assertEquals(false, gallery.isFinishing)
        val pager = gallery.findViewById<ViewPager2>(R.id.image_gallery_view_pager)
        // The pager's first child is its internal RecyclerView, so page holders can be looked up
        // by position.
        val pages = pager.getChildAt(0) as RecyclerView
        // its page shows the image, and the counter its place
        val shown = { (pages.findViewHolderForAdapterPosition(1)?.itemView as? ImageView)?.drawable }
        idleUntil { shown() != null }
        assertTrue(shown() != null)
        assertEquals(1, pager.currentItem)
        // The counter shows the position plus one over the count: index 1 of 2 gives "2 / 2".
        assertEquals("2 / 2", gallery.binding.imageCount.text.toString())
    }

    @Test
    fun galleryOpensOnTheTappedImageWhenItsPagesComeAfterTheScroll() {
        val images = arrayListOf("http://127.0.0.1:8089/images/1003-1.png", "http://127.0.0.1:8089/images/1003-2.png")
        // These are the same extras the details screen sends, with index 1 as the tapped image.
        val intent = Intent(app, ImageGalleryActivity::class.java).putStringArrayListExtra("EXTRA_IMAGES", images).putExtra("EXTRA_IMAGE_INDEX", 1)
        val controller = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).create()
        val gallery = controller.get()
        await("the gallery's view model is done") { gallery.viewModel.state.value.images.size == 2 }
        // the replayed ScrollToItem reaches the pager before the state's images do
        with(gallery.viewModel.mutableState) { value = value.copy(images = emptyList()) }
        controller.start().resume().visible()
        // The images are refilled only after the activity is visible, so the pages come after the
        // scroll target has been delivered.
        with(gallery.viewModel.mutableState) { value = value.copy(images = images) }
        await("the gallery shows its pages") { gallery.binding.viewPager.adapter!!.itemCount == 2 }
        // Once the pages exist, the pager still lands on index 1, the requested image.
        assertEquals(1, gallery.binding.viewPager.currentItem)
        assertEquals("2 / 2", gallery.binding.imageCount.text.toString())
    }
}
