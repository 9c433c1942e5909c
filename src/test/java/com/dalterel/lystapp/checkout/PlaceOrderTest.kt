/*
 * Checks placing the order from the review against a local ShopServer. readyToPlace brings a
 * checkout through address, standard delivery and a saved card until the continue button and
 * payment row show. In the first test the server refuses the charge, so the refused-payment sheet
 * appears and nothing is placed. A second card is then saved and approvePayments called before
 * placing again, and the outcome screen must show. The other test checks that going back from the
 * review asks for confirmation before the activity finishes.
 */
package com.dalterel.lystapp.checkout

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.native_checkout.errorDialog.ErrorBottomSheetFragment
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.approvePayments
import shopserver.placedOrders
import java.net.URI

/**
 * Placing the order from the review, once address, delivery and payment are in: the payment stand-in
 * refuses the charge unless the test approves it, then the refused-payment sheet or the outcome shows.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class PlaceOrderTest {
    /**
     * A getter, so every read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server takes the port of api_base_url, so the app's requests reach it.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The wait at the end makes sure that the review has the payment row and the continue button
     * before a caller clicks it.
     */
    private fun readyToPlace(buyOptionId: String, size: String): BelreZaActivity {
        val activity = CheckoutSteps.checkoutWithAddress(server, buyOptionId, size)
        PaymentSteps.chooseDelivery(activity, "Standard delivery")
        PaymentSteps.enterCard(activity, "5555 5555 5555 4444", "08/38", "321", "Ann Lee")
        PaymentSteps.save(activity)
        idleUntil { activity.findViewById<View>(R.id.reviewOrderContinueCta)?.isShown == true && CheckoutSteps.reviewRow(activity, app.getString(R.string.review_order_section_title_payment_info)) != null }
        return activity
    }

    /**
     * Bottom sheets sit in the nav host's child fragments rather than as its primary fragment, so
     * this searches all of them; it yields null when none is open.
     */
    private fun errorSheet(activity: BelreZaActivity): ErrorBottomSheetFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.belreZaFragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ErrorBottomSheetFragment>().firstOrNull()

    @Test
    fun aRefusedCardThenAnotherPlacesTheOrderOnceApproved() {
        val activity = readyToPlace("1008-shop-two", "8")
        // No approval has been given yet, so this first charge is refused.
        activity.findViewById<View>(R.id.reviewOrderContinueCta).performClick()

        val refused = app.getString(R.string.error_dialog_body_payment_refused)
        idleUntil { errorSheet(activity)?.view?.let { CheckoutTestHelper.texts(it).contains(refused) } == true }
        assertTrue(CheckoutTestHelper.texts(errorSheet(activity)!!.view).toString(), CheckoutTestHelper.texts(errorSheet(activity)!!.view).contains(refused))
        // A refused charge places no order.
        assertTrue(server.placedOrders().isEmpty())
        // The order is left in the payment_errors state.
        assertEquals("payment_errors", CheckoutSteps.order(server, activity)["local_state"].asString)

        // the sheet closed, another card is chosen; the charge goes through once the test approves it
        errorSheet(activity)!!.requireView().findViewById<View>(R.id.errorBottomSheetDialogCloseButton).performClick()
        // The payment details are reached again through the review's payment section and its
        // change button.
        CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_payment_info))
        idleUntil { activity.findViewById<View>(R.id.paymentMethodDetailsContainerChangeButton)?.isShown == true }
        activity.findViewById<View>(R.id.paymentMethodDetailsContainerChangeButton).performClick()
        PaymentSteps.enterCard(activity, "4242 4242 4242 4242", "09/39", "123", "Ann Lee")
        PaymentSteps.save(activity)
        // Approval is given only after the second card is saved, just before the order is placed
        // again.
        server.approvePayments()
        idleUntil { activity.findViewById<View>(R.id.reviewOrderContinueCta)?.isShown == true }
        activity.findViewById<View>(R.id.reviewOrderContinueCta).performClick()

        idleUntil { (CheckoutTestHelper.currentFragment(activity) as? OrderOutcomeFragment)?.view?.let { CheckoutTestHelper.texts(it).contains("Thank you for your order") } == true }
        val texts = CheckoutTestHelper.texts(CheckoutTestHelper.currentFragment(activity)!!.view)
        // The outcome lists the product, its price and the card used, which is the second card and
        // not the refused one.
        assertTrue(texts.toString(), texts.contains("Chunky ankle boots") && texts.contains("£302.00") && texts.contains("visa ending in 4242"))
        // Exactly one order was placed, and its id is the activity's order id; the refused attempt
        // left nothing behind.
        assertEquals(listOf(CheckoutSteps.orderId(activity)), server.placedOrders().map { it["id"].asString })
    }

    @Test
    fun leavingAfterTheFirstStepAsksFirst() {
        val activity = CheckoutSteps.checkoutWithAddress(server, "1012-shop-three", "40")
        // The review showing its delivery row is the point after the first step.
        idleUntil { CheckoutSteps.reviewRow(activity, app.getString(R.string.review_order_section_title_delivery_method)) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(CheckoutTestHelper.texts(dialog.window!!.decorView).contains(app.getString(R.string.exit_checkout_confirmation_dialog_title)))
        // Pressing back only opens the dialog; the activity stays open.
        assertTrue(!activity.isFinishing)
        // The negative button is the one that leaves, and the activity finishes only after it is
        // pressed.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
