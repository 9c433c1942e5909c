package com.dalterel.lystapp.productdetails

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        idleUntil { recycler.adapter!!.itemCount == 2 && recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.scrollToPosition(1)
        idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, intent.component!!.className)
        assertEquals(
            listOf("http://127.0.0.1:8089/images/1003-1.png", "http://127.0.0.1:8089/images/1003-2.png"),
            intent.getStringArrayListExtra("EXTRA_IMAGES")
        )
        assertEquals(1, intent.getIntExtra("EXTRA_IMAGE_INDEX", -1))
        // The gallery starts from it.
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        assertEquals(false, gallery.isFinishing)
    }
}
