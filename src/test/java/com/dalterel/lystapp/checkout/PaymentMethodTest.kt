/*
 * Checks the payment step against a local ShopServer. Each test brings the checkout to the review
 * with an address and chooses a delivery method before the payment section is used. One test types
 * a card, saves it and reads the saved payment back from the server's order. Another flips
 * PaymentsClient.readyToPay so the wallet option is offered and preselected. A third checks that a
 * card failing the check digit or an empty name keeps save disabled and saves nothing. The static
 * flag is shared by all tests, so the wallet test resets it in finally.
 */
package com.dalterel.lystapp.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.runBlocking
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The payment step: a card typed into the card form, checked, and kept for the order. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class PaymentMethodTest {
    /**
     * A getter, so every read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port taken from api_base_url, which is where the app sends its
        // requests.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun cardIsSavedAndShownOnTheReview() {
        val activity = CheckoutSteps.checkoutWithAddress(server, "1002-shop-two", "40")
        PaymentSteps.chooseDelivery(activity, "Standard delivery")
        PaymentSteps.enterCard(activity, "4242 4242 4242 4242", "12/39", "123", "Ann Lee")
        PaymentSteps.save(activity)

        // The saved card is read from the order the server holds, not from the screen.
        val payment = CheckoutSteps.order(server, activity).getAsJsonObject("payment")
        // Only the last four digits of the typed number are kept, together with the provider
        // worked out from it.
        assertEquals("4242", payment["card_last_4"].asString)
        assertEquals("visa", payment["card_provider"].asString)
        // Saving the card moves the order's local_state on to payment_details_entered.
        assertEquals("payment_details_entered", CheckoutSteps.order(server, activity)["local_state"].asString)
        // The review must then list the payment section.
        idleUntil { CheckoutSteps.reviewRow(activity, app.getString(R.string.review_order_section_title_payment_info)) != null }
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun googlePayIsOfferedWhereTheDeviceHasIt() {
        // the test's own call: this device has Google Pay (the stand-in answers no otherwise)
        PaymentsClient.readyToPay = true
        // try/finally resets readyToPay even when an assertion fails, so later tests see the
        // default answer again.
        try {
            // The settings are initialised before the checkout opens, ahead of the payment section
            // being shown.
            runBlocking { (app as App).settingsRepository.initialise() }
            val activity = CheckoutSteps.checkoutWithAddress(server, "1012-shop-three", "36")
            PaymentSteps.chooseDelivery(activity, "Standard delivery")
            CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_payment_info))
            val googlePay = app.getString(R.string.native_checkout_payment_method_google_pay)
            val card = app.getString(R.string.payment_method_card)
            // The wait ends only once the wallet row is selected and the card row is there as
            // well.
            idleUntil { activity.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)?.let { CheckoutSteps.row(it, googlePay)?.isSelected == true && CheckoutSteps.row(it, card) != null } == true }
            val options = activity.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)
            // The wallet row is preselected, so the card row must not be selected.
            assertTrue(CheckoutTestHelper.texts(options).toString(), CheckoutSteps.row(options, card)?.isSelected == false)
            PaymentSteps.save(activity)
            // Saving with the wallet row chosen stores google_pay as the order's payment_type.
            assertEquals("google_pay", CheckoutSteps.order(server, activity).getAsJsonObject("payment")["payment_type"].asString)
        } finally {
            PaymentsClient.readyToPay = false
        }
    }

    @Test
    fun wrongCardOrMissingNameKeepsSaveOff() {
        val activity = CheckoutSteps.checkoutWithAddress(server, "1005-shop-two", "36")
        PaymentSteps.chooseDelivery(activity, "Express delivery")
        // a number that fails the check digit
        PaymentSteps.enterCard(activity, "4242 4242 4242 4241", "12/39", "123", "Ann Lee")
        val save = activity.findViewById<View>(R.id.paymentMethodSaveCta)
        // Save stays disabled while the number fails its check.
        assertFalse(save.isEnabled)
        // a right number, but the name left empty: leaving the field shows why
        PaymentSteps.cardForm(activity)!!.cardNumberEditText.setText("4242 4242 4242 4242")
        // With a valid number and all other fields filled, save turns on; this shows the next
        // check depends on the name alone.
        idleUntil { save.isEnabled }
        val name = activity.findViewById<View>(R.id.paymentMethodNameOnCardEditText) as com.dalterel.design.form.LystEditText
        // The name is cleared through the inner text field of the design form view.
        name.findViewById<android.widget.EditText>(R.id.textInputEditText).setText("")
        idleUntil { !save.isEnabled }
        PaymentSteps.cardForm(activity)!!.cvcEditText.requestFocus()
        // The error text appears only after focus leaves the name field.
        idleUntil { name.errorText != null }
        // The message is the empty-field text formatted with the field's label.
        assertEquals(app.getString(R.string.payment_method_empty_text, app.getString(R.string.payment_method_name_on_card)), name.errorText.toString())
        assertFalse(save.isEnabled)
        // Nothing was saved, so the server's order still has no payment object.
        assertTrue(CheckoutSteps.order(server, activity)["payment"] == null)
    }
}
