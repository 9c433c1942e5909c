package com.dalterel.lystapp.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.google.gson.JsonObject
import shopserver.ShopServer

/** The later checkout steps' shared moves: an order with its address entered, and taps on the review's sections. */
object CheckoutSteps {

    /** The order [CheckoutTestHelper.startCheckout] starts, with the shipping address the user gave on the address step. */
    fun checkoutWithAddress(server: ShopServer, buyOptionId: String, size: String): BelreZaActivity =
        CheckoutTestHelper.startCheckout(server, buyOptionId, size) { id ->
            val order = server.data.getAsJsonObject("checkout_orders").getAsJsonObject(id)
            synchronized(order) {
                order.add("shipping", JsonObject().apply {
                    add("address", JsonObject().apply {
                        addProperty("address_line_1", "1 High Street"); addProperty("address_line_2", "")
                        addProperty("city", "London"); addProperty("country_code", "GB")
                        addProperty("region_code", ""); addProperty("zip_code", "SW1A 1AA")
                    })
                    addProperty("email", "ann@example.com"); addProperty("first_name", "Ann"); addProperty("last_name", "Lee")
                    addProperty("phone_number", "07700900000"); addProperty("company", "")
                })
                order.addProperty("local_state", "shipping_details_set")
            }
        }

    fun orderId(activity: BelreZaActivity): String = activity.intent.getStringExtra("checkoutOrderId")!!

    fun order(server: ShopServer, activity: BelreZaActivity): JsonObject =
        server.data.getAsJsonObject("checkout_orders").getAsJsonObject(orderId(activity))

    /** The review's row that shows [text], once the review has loaded it enabled. */
    fun reviewRow(activity: BelreZaActivity, text: String): View? {
        val list = CheckoutTestHelper.currentFragment(activity)?.view?.findViewById<RecyclerView>(R.id.sectionsRecyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isEnabled && CheckoutTestHelper.texts(it).contains(text) }
    }

    /** Taps the review's row showing [text]: the way into its step. */
    fun openSection(activity: BelreZaActivity, text: String) {
        idleUntil { reviewRow(activity, text) != null }
        val row = reviewRow(activity, text) ?: throw AssertionError("No enabled row \"$text\" in " +
            CheckoutTestHelper.texts(CheckoutTestHelper.currentFragment(activity)?.view))
        row.performClick()
    }

    /** The row of a list that shows [text]. */
    fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { CheckoutTestHelper.texts(it).any { t -> t.contains(text) } }
}

/** The delivery and payment steps as a user takes them: a delivery method chosen, then a card entered and saved. */
object PaymentSteps {

    fun chooseDelivery(activity: BelreZaActivity, method: String) {
        val app = activity.application
        CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_delivery_method))
        idleUntil { deliveryRow(activity, method) != null }
        deliveryRow(activity, method)!!.performClick()
        idleUntil { deliveryRow(activity, method)?.isSelected == true }
        activity.findViewById<View>(R.id.deliveryMethodContinueCta).performClick()
        idleUntil { CheckoutTestHelper.currentFragment(activity) is com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment }
    }

    private fun deliveryRow(activity: BelreZaActivity, method: String): View? =
        (CheckoutTestHelper.currentFragment(activity) as? com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment)
            ?.view?.findViewById<RecyclerView>(R.id.deliveryMethodsRecycler)?.let { CheckoutSteps.row(it, method) }

    /** The payment step's card form, once shown. */
    fun cardForm(activity: BelreZaActivity): com.stripe.android.view.CardMultilineWidget? =
        (CheckoutTestHelper.currentFragment(activity) as? com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment)
            ?.view?.findViewById<com.stripe.android.view.CardMultilineWidget>(R.id.paymentMethodCardMultilineWidget)?.takeIf { it.isShown }

    /** Opens the payment step and types a card: number, expiry, CVC and the name on it. */
    fun enterCard(activity: BelreZaActivity, number: String, expiry: String, cvc: String, name: String) {
        CheckoutSteps.openSection(activity, activity.application.getString(R.string.review_order_section_title_payment_info))
        idleUntil { cardForm(activity) != null }
        val card = cardForm(activity)!!
        card.cardNumberEditText.setText(number)
        card.expiryDateEditText.setText(expiry)
        card.cvcEditText.setText(cvc)
        val nameField = activity.findViewById<View>(R.id.paymentMethodNameOnCardEditText)
            .findViewById<android.widget.EditText>(R.id.textInputEditText)
        nameField.requestFocus()
        nameField.setText(name)
    }

    fun save(activity: BelreZaActivity) {
        idleUntil { activity.findViewById<View>(R.id.paymentMethodSaveCta)?.isEnabled == true }
        activity.findViewById<View>(R.id.paymentMethodSaveCta).performClick()
        idleUntil { CheckoutTestHelper.currentFragment(activity) is com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment }
    }
}
