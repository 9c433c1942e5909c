/*
 * Calls the product details use case directly, without any screen, against a ShopServer with a
 * signed-in test user. It checks that a known slug maps to a Success with the product's name,
 * designer, images, sale flag and stock count, and that an unknown slug maps to NotFound. useCase
 * builds the repository each time from the app component's API, profile cache actor and shared
 * preferences, together with a new store.
 */
package com.dalterel.lystapp.productdetails

import app.di.AppComponent
import app.product.details.GetProductDetailsUseCaseDefault
import app.product.details.ProductDetailsState
import app.productdetails.ProductDetailsMapper2
import app.productdetails.ProductDetailsRepositoryDefault
import app.productdetails.ProductDetailsStoreImpl
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer
import java.net.URI

/** The product details data: the product screen from the backend, mapped as the screen reads it. */
@RunWith(AppHostRunner::class)
class ProductDetailsDataTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // login suspends, so runBlocking finishes it before any test runs.
        runBlocking { app.authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A new use case on each call, so no cached product data carries over between calls.
     */
    private fun useCase(): GetProductDetailsUseCaseDefault {
        val component = app.generatedComponent() as AppComponent
        return GetProductDetailsUseCaseDefault(
            ProductDetailsRepositoryDefault(
                component.productDetailsApi.get(), component.userProfileCacheActor.get(),
                ProductDetailsMapper2(component.sharedPreferences.get()), ProductDetailsStoreImpl(),
            )
        )
    }

    @Test
    fun productScreenGivesNameDesignerImagesAndStock() {
        // The cast throws a ClassCastException if the state is anything but Success, which fails
        // the test.
        val result = runBlocking { useCase().invoke("acne-studios-oversized-wool-coat") } as ProductDetailsState.Success
        assertEquals("1001", result.id)
        assertEquals("Acne Studios", result.productInfo!!.designerName)
        assertEquals("Oversized wool coat", result.productInfo!!.productName)
        assertEquals(2, result.carouselInfo!!.images.size)
        assertTrue(result.carouselInfo!!.onSale)
        // The coat has two in-stock options among its sizes.
        assertEquals(2, result.stockInfo.inStockOptionsCount)
        assertEquals("acne-studios", result.designerInfo!!.slug)
    }

    @Test
    fun unknownProductIsNotFound() {
        // An unknown slug yields the NotFound state, compared by equality, rather than a thrown
        // error.
        assertEquals(ProductDetailsState.NotFound, runBlocking { useCase().invoke("no-such-product") })
    }
}
