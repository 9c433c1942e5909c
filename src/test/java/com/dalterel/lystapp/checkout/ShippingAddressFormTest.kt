/*
 * Runs the UK shipping address form end to end against a ShopServer on the app's API port, under
 * the en-GB locale. openForm buys the coat in size 38 through to checkout and then opens the
 * address form on that activity; field and form forward to AddressSteps. The first test submits an
 * empty form, expects the first-name error, then enters an address and reads the order's shipping
 * JSON back from the server. The second test searches for an address, picks a result and checks
 * the fields it fills.
 */
package com.dalterel.lystapp.checkout

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The UK shipping address step, from the app's start through buy now to the review's shipping
 * address: an address typed in (after the form's answer to an empty one) is sent to the server and
 * becomes the order's address; one picked in the address search fills the form.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class ShippingAddressFormTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun field(activity: BelreZaActivity, id: Int) = AddressSteps.field(activity, id)

    private fun form(activity: BelreZaActivity) = AddressSteps.form(activity)

    /**
     * `also` runs AddressSteps.open on the activity and still returns it, so callers get an
     * activity already on the form.
     */
    private fun openForm(): BelreZaActivity =
        CheckoutSteps.buyToCheckout(server, "acne-studios-oversized-wool-coat", "38").also { AddressSteps.open(it) }

    @Test
    fun addressTypedInIsSavedAndBecomesTheOrdersAddress() {
        val activity = openForm()
        // continue with nothing entered: the form answers on its first field
        activity.findViewById<View>(R.id.shippingAddressContinueCta).performClick()
        // The error is set after the click is handled, so the assertion waits for errorText to
        // become non-null first.
        idleUntil { field(activity, R.id.shippingAddressFirstNameEditText).errorText != null }
        assertEquals("Please enter your First name", field(activity, R.id.shippingAddressFirstNameEditText).errorText.toString())

        AddressSteps.enterAddress(activity)
        // The order is read from the server rather than from the form, so these asserts prove the
        // address was sent and saved.
        val shipping = CheckoutSteps.order(server, activity).getAsJsonObject("shipping")
        assertEquals("1 High Street", shipping.getAsJsonObject("address")["address_line_1"].asString)
        assertEquals("SW1A 1AA", shipping.getAsJsonObject("address")["zip_code"].asString)
    }

    @Test
    fun addressPickedInTheSearchFillsTheForm() {
        val activity = openForm()
        activity.findViewById<View>(R.id.shippingSearchAddress).performClick()
        // The search fragment's view is created after the click, so the test waits for it before
        // looking up its search bar.
        idleUntil { (CheckoutTestHelper.currentFragment(activity) as? SearchAddressFragment)?.view != null }
        val search = CheckoutTestHelper.currentFragment(activity) as SearchAddressFragment
        search.requireView().findViewById<EditText>(R.id.searchBarEditText).setText("15 Example")
        val list = search.requireView().findViewById<RecyclerView>(R.id.searchBrandRecycler)
        // Results arrive after the text is set, so the row is looked up only once it exists; this
        // keeps the `!!` on the next line from failing.
        idleUntil { CheckoutSteps.row(list, "15 Example Road") != null }
        CheckoutSteps.row(list, "15 Example Road")!!.performClick()

        // Two conditions must hold: the form is back with a view, and its city is filled, since
        // the form can show before the picked address is applied.
        idleUntil { form(activity)?.view != null && field(activity, R.id.shippingAddressCityEditText).text.toString().isNotEmpty() }
        // The expected first line is not the tapped row's text, so these asserts check the values
        // filled in, not an echo of the row's label.
        assertEquals("Suite 100, Example House", field(activity, R.id.shippingAddressFirstLineEditText).text.toString())
        assertEquals("Beverly Hills", field(activity, R.id.shippingAddressCityEditText).text.toString())
        assertEquals("90210", field(activity, R.id.shippingAddressPostCodeEditText).text.toString())
    }
}
