package com.dalterel.lystapp.checkout

import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.shipping.ShippingAddressRepositoryDefault
import app.util.AppHelpers
import app.util2.AndroidStringResolver
import app.util2.SystemTimeSource
import checkout.shipping.AddressParam
import checkout.shipping.GetShippingAddressUseCase
import checkout.shipping.GetShippingAddressUseCaseDefault
import checkout.shipping.InvalidAddress
import checkout.shipping.PostShippingAddressRequestParams
import checkout.shipping.PostShippingAddressUseCase.PostShippingAddressResult
import checkout.shipping.PostShippingAddressUseCaseDefault
import checkout.shipping.ShippingRefused
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The shipping address forms' way to the server (the repository and the use cases the forms' view
 * models call): an address sent is read back and shows in the order's review; a wrong one is
 * answered with the server's error.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ShippingAddressRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer
    /**
     * Lazy, so the dependency graph is read only on first use inside a test, after Robolectric has
     * created the application; each test instance builds its own repository.
     */
    private val repository by lazy {
        val graph = (app as BaseApplication).generatedComponent() as AppComponent
        ShippingAddressRepositoryDefault(graph.shippingAddressApi.get(), Gson(), AndroidStringResolver(app), SystemTimeSource())
    }

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The defaults form an address the server accepts; tests override only the post code or the
     * country to make it wrong.
     */
    private fun address(postCode: String = "SW1A 1AA", country: String = "GB") =
        AddressParam("Ann", "Lee", "07700 900123", "1 High Street", "", "London", country, "", postCode)

    /**
     * The same AddressParam goes in as both shipping and billing, and the true flag is what
     * read.useShippingAddressAsBillingAddress later reports; runBlocking hands the suspend result
     * back to the test.
     */
    private fun send(orderId: String, address: AddressParam = address(), email: String = "ann@example.com") = runBlocking {
        PostShippingAddressUseCaseDefault(repository).submit(PostShippingAddressRequestParams(email, true, address, address, orderId))
    }

    @Test
    fun addressSentIsReadBackAndShowsInTheReview() {
        // The id comes from the extra that checkout's activity was started with, so the address is
        // posted to the order that checkout just created.
        val id = CheckoutTestHelper.startCheckout(server, "1001-shop-one", "38").intent.getStringExtra("checkoutOrderId")!!
        assertEquals(PostShippingAddressResult.Success, send(id))

        // The cast throws if the read gives any result other than Success, which fails the test
        // just as an assert would.
        val read = runBlocking { GetShippingAddressUseCaseDefault(repository, AppHelpers()).invoke(id) } as GetShippingAddressUseCase.Result.Success
        assertEquals("ann@example.com", read.email)
        assertEquals("1 High Street", read.shippingAddress.addressLine1)
        assertEquals("SW1A 1AA", read.billingAddress.zipCode)
        assertTrue(read.useShippingAddressAsBillingAddress)

        // Checkout is reopened for the same id, so the review fetches the saved address from the
        // server rather than from local state.
        val review = CheckoutTestHelper.openCheckout(id)
        val list = CheckoutTestHelper.currentFragment(review)!!.requireView().findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        idleUntil { CheckoutTestHelper.texts(list).any { "1 High Street" in it } }
        assertTrue(CheckoutTestHelper.texts(list).toString(), CheckoutTestHelper.texts(list).any { "1 High Street" in it })
    }

    @Test
    fun wrongAddressesAreAnsweredWithTheServersError() {
        val id = CheckoutTestHelper.startCheckout(server, "1001-shop-one", "38").intent.getStringExtra("checkoutOrderId")!!
        // The cast requires a bad post code to come back as InvalidAddress, and its message must
        // be the server's text as sent.
        val wrongPostcode = send(id, address(postCode = "12345")) as InvalidAddress
        assertEquals("12345 is not a postcode in GB", wrongPostcode.message)
        // A supported country with a bad post code and an address in another country give
        // different result types.
        assertTrue(send(id, address(country = "FR")) is ShippingRefused)
        // nothing wrong was kept: the order still has no address
        assertEquals("", (runBlocking { GetShippingAddressUseCaseDefault(repository, AppHelpers()).invoke(id) }
            as GetShippingAddressUseCase.Result.Success).shippingAddress.addressLine1)
        // An order the server does not know gives Unavailable, not Success with blank fields.
        assertEquals(GetShippingAddressUseCase.Result.Unavailable, runBlocking { GetShippingAddressUseCaseDefault(repository, AppHelpers()).invoke("no-such-order") })
    }
}
