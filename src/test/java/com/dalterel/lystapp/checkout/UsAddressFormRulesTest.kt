/*
 * Tests the US address view model and its helpers with no screen and no server. form builds the
 * view model on Dispatchers.Unconfined, with a saved state holding order id o-1, a reader that
 * always answers Unavailable, and a submitter that records each request in sent and reports
 * success. fill writes user input straight into the state flow, so the tests skip typing. The
 * tests check what continue sends, where FocusNextReducer moves focus, and which fields
 * UpdatedAddressFieldsVisibilityUseCase shows with the search flag on.
 */
package com.dalterel.lystapp.checkout

import androidx.lifecycle.SavedStateHandle
import app.analytics2.CompositeAnalyticsTracker
import app.util2.AndroidStringResolver
import belreza.address.form.FocusNextReducer
import belreza.address.form.ShippingAddressReducer.ShippingAddressAction
import belreza.address.form.ShippingAddressValidator
import belreza.address.form.UpdatedAddressFieldsVisibilityUseCase
import checkout.mapper.ShippingAddressFormMapper
import checkout.shipping.AddressAnalyticsTracker
import checkout.shipping.GetShippingAddressUseCase
import checkout.shipping.PostShippingAddressRequestParams
import checkout.shipping.PostShippingAddressUseCase
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import states.StateCodes

/** The US form's rules: what continue sends, where the next key moves focus, which fields show. */
@RunWith(AppHostRunner::class)
class UsAddressFormRulesTest {
    /**
     * Strings are resolved from the Robolectric application, so the error texts compared below are
     * the app's own resources.
     */
    private val strings = AndroidStringResolver(RuntimeEnvironment.getApplication())
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private val sent = mutableListOf<PostShippingAddressRequestParams>()

    /**
     * Reports only the search-address purpose as enabled, and only when search is true; every
     * other flag is off.
     */
    private fun flags(search: Boolean) = object : FeatureFlagQuery {
        override suspend fun isEnabled(flag: ConsentPurpose) = search && flag == ConsentPurpose.NATIVE_CHECKOUT_SEARCH_ADDRESS
        override fun startSession() = Unit
    }

    private fun form(search: Boolean = false): ShippingAddressViewModel {
        val tracker = AddressAnalyticsTracker(CompositeAnalyticsTracker(emptyList()))
        // Unconfined runs launched work on the calling thread until it suspends, and the stubs
        // below never suspend, so the effects of onContinueCtaClicked are in stateFlow and sent by
        // the time it returns.
        return ShippingAddressViewModel(Dispatchers.Unconfined, ShippingAddressValidator(StateCodes(), strings), strings,
            SavedStateHandle(mapOf("checkoutOrderId" to "o-1")),
            object : GetShippingAddressUseCase {
                override suspend fun invoke(email: String) = GetShippingAddressUseCase.Result.Unavailable
            },
            object : PostShippingAddressUseCase {
                // params is recorded before Success is returned, so sent holds exactly what each
                // continue submitted.
                override suspend fun submit(params: PostShippingAddressRequestParams) = PostShippingAddressUseCase.PostShippingAddressResult.Success.also { sent += params }
            },
            tracker, UpdatedAddressFieldsVisibilityUseCase(flags(search)), tracker, ShippingAddressFormMapper(), FocusNextReducer())
    }

    private fun ShippingAddressViewModel.fill(state: String) {
        // Each field is copied with only its userInput changed, so its other properties, such as
        // errorText, keep their earlier values.
        stateFlow.value = stateFlow.value.run {
            copy(shippingFirstName = shippingFirstName.copy(userInput = "Ann"), shippingLastName = shippingLastName.copy(userInput = "Lee"),
                emailAddress = emailAddress.copy(userInput = "ann@example.com"), shippingPhoneNumber = shippingPhoneNumber.copy(userInput = "213 555 0100"),
                shippingAddressFirstLine = shippingAddressFirstLine.copy(userInput = "200 North Spring Street"),
                shippingCity = shippingCity.copy(userInput = "Los Angeles"), shippingUsaState = shippingUsaState.copy(userInput = state),
                shippingZipCode = shippingZipCode.copy(userInput = "90012"))
        }
    }

    @Test
    fun continueSendsAUsAddressOnlyWithAKnownStateCode() {
        val form = form()
        // a state's name is not its code: the form asks for a valid state and sends nothing
        form.fill("California")
        // California is a name, not a code, so validation fails: nothing is submitted, and the
        // state field gets focus and an error.
        form.onContinueCtaClicked()
        assertTrue(sent.isEmpty())
        assertTrue(form.stateFlow.value.shippingUsaState.requestFocus)
        assertEquals("Please enter a valid State", form.stateFlow.value.shippingUsaState.errorText)

        form.fill("CA")
        form.onContinueCtaClicked()
        // Exactly one request shows that the failed attempt sent nothing and the second attempt
        // sent once.
        assertEquals(1, sent.size)
        assertEquals("CA", sent[0].shippingAddress.region)
        assertEquals("US", sent[0].shippingAddress.countryCode)
        // Billing equals shipping, which matches the billing-copies-shipping state that the other
        // tests rely on.
        assertEquals(sent[0].shippingAddress, sent[0].billingAddress)
    }

    @Test
    fun nextKeyMovesToTheFollowingShownFieldAndStopsAtTheLast() {
        val state = form().stateFlow.value
        // reduce takes the index of the field being left; the cast fails the test if the result is
        // anything other than FocusUpdated.
        val next = FocusNextReducer().reduce(state.shippingFirstName.index, state) as ShippingAddressAction.FocusUpdated
        assertTrue(next.state.shippingLastName.requestFocus)
        assertFalse(next.state.shippingFirstName.requestFocus)
        // the ZIP code is the last shown field while billing copies shipping: the next key leaves the form
        assertEquals(ShippingAddressAction.NoChange, FocusNextReducer().reduce(state.shippingZipCode.index, state))
    }

    @Test
    fun addressFieldsWaitForTheSearchUntilTheUserEntersThemByHand() = runBlocking {
        val visibility = UpdatedAddressFieldsVisibilityUseCase(flags(search = true))
        // false means the user has not chosen to enter the address by hand: with search on, the
        // search and the add-manually link show, while the state and ZIP code stay hidden.
        val empty = visibility(form().stateFlow.value, false)
        assertTrue(empty.shippingAddressSearch.isVisible && empty.shippingAddManually.isVisible)
        assertFalse(empty.shippingUsaState.isVisible || empty.shippingZipCode.isVisible)

        // The earlier result is passed back in with true, which reveals the address fields and
        // hides the link.
        val manual = visibility(empty, true)
        assertTrue(manual.shippingUsaState.isVisible && manual.shippingZipCode.isVisible)
        assertFalse(manual.shippingAddManually.isVisible)
        // billing copies shipping: none of its fields show
        assertFalse(manual.billingFirstName.isVisible || manual.billingUsaState.isVisible)
    }
}
