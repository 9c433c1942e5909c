package com.dalterel.lystapp.checkout

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.form.LystEditText
import app.di.AppComponent
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.native_checkout.address.form.view.common.SelectableTextView
import com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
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
 * The US shipping address step, as a signed-in US user reaches it from the app's start through buy
 * now and the review's shipping address: the form answers an empty and a wrong field, the state is
 * picked in the state picker, the address is saved at the server and checkout goes on to delivery.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rUS")
class UsShippingAddressFormTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // Ann lives in the US here: the configuration the app fetches for her country turns native checkout on
        server.users().first { it["email"].asString == "ann@example.com" }.addProperty("country", "US")
        // she has answered the US cookie banner (CCPA) as the GB tests' user has answered hers
        ((app as App).generatedComponent() as AppComponent).sharedPreferences.get().setGarteNixVersion(1)
    }

    @After
    fun tearDown() = server.stop()

    private fun form(activity: BelreZaActivity) = CheckoutTestHelper.currentFragment(activity) as? ShippingAddressFragment

    private fun field(activity: BelreZaActivity, id: Int): LystEditText = form(activity)!!.requireView().findViewById(id)

    private fun type(activity: BelreZaActivity, id: Int, text: String) {
        field(activity, id).findViewById<EditText>(R.id.textInputEditText).setText(text)
        idleUntil { form(activity)!!.viewModel.stateFlow.value.fields().any { (it as? ui.formfield.RequiredFormFieldUiModel)?.userInput == text } }
    }

    private fun errorOf(activity: BelreZaActivity, id: Int): CharSequence? =
        when (val view = form(activity)!!.requireView().findViewById<View>(id)) {
            is LystEditText -> view.errorText
            else -> (view as SelectableTextView).errorText
        }

    /** Continue, and the form's answer on the field [id]. */
    private fun continueWithError(activity: BelreZaActivity, id: Int): String {
        activity.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { errorOf(activity, id) != null }
        return errorOf(activity, id).toString()
    }

    @Test
    fun addressWithItsStatePickedIsSavedAndCheckoutGoesOnToDelivery() {
        val activity = CheckoutSteps.buyToCheckout(server, "acne-studios-oversized-wool-coat", "38")
        val fetches = server.received.count { it == "GET /rest_api/checkout/shipping/" }
        CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_shipping_address))
        idleUntil { form(activity)?.view?.findViewById<View>(R.id.shippingAddressZipCodeEditText)?.isShown == true }
        // the form takes the order's address from the server and opens with no error before anything is typed
        idleUntil { server.received.count { it == "GET /rest_api/checkout/shipping/" } > fetches }
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shippingAddressInvalidAddressText).visibility)
        assertEquals(null, errorOf(activity, R.id.shippingAddressZipCodeEditText))

        assertEquals("Please enter your First name", continueWithError(activity, R.id.shippingAddressFirstNameEditText))
        type(activity, R.id.shippingAddressFirstNameEditText, "Ann")
        type(activity, R.id.shippingAddressLastNameEditText, "Lee")
        type(activity, R.id.shippingAddressEmailEditText, "ann@example.com")
        type(activity, R.id.shippingAddressPhoneNumberEditText, "213 555 0100")
        type(activity, R.id.shippingAddressFirstLineEditText, "200 North Spring Street")
        type(activity, R.id.shippingAddressCityEditText, "Los Angeles")
        type(activity, R.id.shippingAddressZipCodeEditText, "9001")
        assertEquals("Please enter your State", continueWithError(activity, R.id.shippingStateSelectableTextView))

        // the state picker lists the states by name; the form takes the picked one's code
        activity.findViewById<View>(R.id.shippingStateSelectableTextView).performClick()
        var list: RecyclerView? = null
        idleUntil {
            list = form(activity)!!.parentFragmentManager.fragments.filterIsInstance<SelectStateBottomSheetFragment>().firstOrNull()
                ?.view?.findViewById(R.id.statePickerRecycler)
            list?.let { CheckoutSteps.row(it, "California") } != null
        }
        CheckoutSteps.row(list!!, "California")!!.performClick()
        idleUntil { (activity.findViewById<SelectableTextView>(R.id.shippingStateSelectableTextView).text?.toString()) == "CA" }

        assertEquals("Please enter a valid ZIP code", continueWithError(activity, R.id.shippingAddressZipCodeEditText))
        type(activity, R.id.shippingAddressZipCodeEditText, "90012")
        activity.findViewById<View>(R.id.continueButton).performClick()
        idleUntil { (CheckoutTestHelper.currentFragment(activity) as? ReviewOrderDetailsFragment)?.view
            ?.let { review -> CheckoutTestHelper.texts(review).any { "200 North Spring Street" in it } } == true }
        val address = CheckoutSteps.order(server, activity).getAsJsonObject("shipping").getAsJsonObject("address")
        assertEquals("CA", address["region_code"].asString)
        assertEquals("US", address["country_code"].asString)

        PaymentSteps.chooseDelivery(activity, "Standard delivery")
        assertEquals("delivery_option_selected", CheckoutSteps.order(server, activity)["local_state"].asString)
    }
}
