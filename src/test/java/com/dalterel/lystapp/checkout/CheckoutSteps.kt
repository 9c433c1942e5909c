package com.dalterel.lystapp.checkout

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.R
import com.dalterel.lystapp.feeds.await
import com.dalterel.lystapp.idleUntil
import com.dalterel.lystapp.productdetails.ProductDetailsScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.google.gson.JsonObject
import shopserver.ShopServer

/** The later checkout steps' shared moves: an order with its address entered, and taps on the review's sections. */
object CheckoutSteps {

    /**
     * From the app's start to native checkout, as a signed-in UK user goes: splash, home, the Saved
     * tab's wishlist, the product [slug] its retailer sells in the app, its buy button, the size
     * [size] picked in the size picker, and the checkout activity that opens on the new order's
     * review. The splash fetches the configuration that turns native checkout on (see BuyToCheckoutTest).
     */
    fun buyToCheckout(server: ShopServer, slug: String, size: String): BelreZaActivity {
        val intent = buyInSize(server, slug, size)
        assertEquals(BelreZaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BelreZaActivity::class.java, intent).setup().get()
    }

    /** The same way up to the buy button's tap with a size picked: what the tap starts, as its intent. */
    fun buyInSize(server: ShopServer, slug: String, size: String): android.content.Intent {
        val app = RuntimeEnvironment.getApplication()
        ProductDetailsScreen.signIn()
        val (_, details) = ProductDetailsScreen.open(server, slug)
        val cta = details.requireView().findViewById<TextView>(R.id.priceCardCtaButton)
        idleUntil { cta.text.isNotEmpty() }
        assertEquals(app.getString(R.string.product_details_best_price_card_cta_buy_now), cta.text.toString())
        cta.performClick()

        // no size chosen yet: the size picker opens, and the user picks one, which buys it
        val sheets = (details.parentFragment as NavHostFragment).childFragmentManager
        var list: RecyclerView? = null
        idleUntil {
            list = sheets.fragments.filterIsInstance<BottomSheetDialogFragment>().firstOrNull { it.view != null }
                ?.requireView()?.findViewById(R.id.productDetailsSizePickerRecycler)
            list?.let { l -> (0 until l.childCount).any { size in ProductDetailsScreen.texts(l.getChildAt(it)) } } == true
        }
        (0 until list!!.childCount).map { list!!.getChildAt(it) }.first { size in ProductDetailsScreen.texts(it) }.performClick()
        idleUntil { sheets.fragments.none { it is BottomSheetDialogFragment && it.view != null } }
        cta.performClick()

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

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

    /** Opens the payment step (unless it shows) and types a card key by key, as a user does: number, expiry, CVC and the name on it. */
    fun enterCard(activity: BelreZaActivity, number: String, expiry: String, cvc: String, name: String) {
        if (CheckoutTestHelper.currentFragment(activity) !is com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment) {
            CheckoutSteps.openSection(activity, activity.application.getString(R.string.review_order_section_title_payment_info))
        }
        idleUntil { cardForm(activity) != null }
        val card = cardForm(activity)!!
        type(card.cardNumberEditText, number)
        type(card.expiryDateEditText, expiry)
        type(card.cvcEditText, cvc)
        val nameField = activity.findViewById<View>(R.id.paymentMethodNameOnCardEditText)
            .findViewById<android.widget.EditText>(R.id.textInputEditText)
        nameField.requestFocus()
        type(nameField, name)
    }

    /** Each key its own edit, which the form hears on its own. */
    private fun type(field: android.widget.EditText, text: String) = text.forEach { field.append(it.toString()) }

    fun save(activity: BelreZaActivity) {
        await("Save comes on for the card typed") { activity.findViewById<View>(R.id.paymentMethodSaveCta)?.isEnabled == true }
        activity.findViewById<View>(R.id.paymentMethodSaveCta).performClick()
        idleUntil { CheckoutTestHelper.currentFragment(activity) is com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment }
    }
}

/** The UK address form as a user fills it: opened from the review, typed in, continued. */
object AddressSteps {

    fun form(activity: BelreZaActivity) =
        CheckoutTestHelper.currentFragment(activity) as? com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment

    fun field(activity: BelreZaActivity, id: Int): com.dalterel.design.form.LystEditText = form(activity)!!.requireView().findViewById(id)

    /** Opens the form from the review, as the user taps its shipping address. */
    fun open(activity: BelreZaActivity) {
        CheckoutSteps.openSection(activity, activity.application.getString(R.string.review_order_section_title_shipping_address))
        idleUntil { form(activity)?.view?.findViewById<View>(R.id.shippingSearchAddress)?.isShown == true }
    }

    /** Types [text] into a field and waits until the form holds it. */
    fun type(activity: BelreZaActivity, id: Int, text: String) {
        field(activity, id).findViewById<android.widget.EditText>(R.id.textInputEditText).setText(text)
        idleUntil { form(activity)!!.viewModel.mutableState.value.let { state -> listOf(state.shippingFirstName, state.shippingLastName,
            state.emailAddress, state.shippingPhoneNumber, state.shippingAddressFirstLine, state.shippingCity, state.shippingPostCode)
            .any { it.userInput == text } } }
    }

    /** Enters Ann's London address by hand and continues; the form closes once the server has taken it. */
    fun enterAddress(activity: BelreZaActivity) {
        activity.findViewById<View>(R.id.shippingEnterAddressManually).performClick()
        idleUntil { field(activity, R.id.shippingAddressFirstLineEditText).isShown }
        type(activity, R.id.shippingAddressFirstNameEditText, "Ann")
        type(activity, R.id.shippingAddressLastNameEditText, "Lee")
        type(activity, R.id.shippingAddressEmailEditText, "ann@example.com")
        type(activity, R.id.shippingAddressPhoneNumberEditText, "07700 900123")
        type(activity, R.id.shippingAddressFirstLineEditText, "1 High Street")
        type(activity, R.id.shippingAddressCityEditText, "London")
        type(activity, R.id.shippingAddressPostCodeEditText, "SW1A 1AA")
        activity.findViewById<View>(R.id.shippingAddressContinueCta).performClick()
        idleUntil { (CheckoutTestHelper.currentFragment(activity) as? com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment)?.view
            ?.let { review -> CheckoutTestHelper.texts(review).any { "1 High Street" in it } } == true }
    }
}
