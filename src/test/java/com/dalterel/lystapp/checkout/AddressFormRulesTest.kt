/*
 * Checks the UK and US address validators directly, then drives the UK shipping-address view model
 * with use cases written inline. validateField takes a field (input, hint, whether errors show)
 * and a per-field rule, and returns a message with a validity flag. The group and combination
 * checks fold several address parts into one message. Messages are resolved from the test
 * application's resources, so the expected strings are the ones a user sees. In the view-model
 * test every submission is collected in a list, so an empty list means continue was refused.
 */
package com.dalterel.lystapp.checkout

import androidx.lifecycle.SavedStateHandle
import app.analytics2.CompositeAnalyticsTracker
import app.shippingaddress.UpdatedAddressFieldsVisibilityUseCase
import app.util2.AndroidStringResolver
import checkout.mapper.ShippingAddressFormMapper
import checkout.shipping.AddressAnalyticsTracker
import checkout.shipping.GetShippingAddressUseCase
import checkout.shipping.PostShippingAddressRequestParams
import checkout.shipping.PostShippingAddressUseCase
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.Dispatchers
import checkout.shipping.RequireValidationField
import checkout.shipping.ValidatedField
import com.dalterel.lystapp.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import states.StateCodes
import app.shippingaddress.ShippingAddressValidator as UkValidator
import belreza.address.form.ShippingAddressValidator as UsValidator

/** The address forms' checks: an empty or a wrong field gets its message once errors show, a right one none. */
@RunWith(AppHostRunner::class)
class AddressFormRulesTest {
    /**
     * The resolver reads the app's resources, so messages are built around each field's hint.
     */
    private val strings = AndroidStringResolver(RuntimeEnvironment.getApplication())
    private val uk = UkValidator(strings)
    private val us = UsValidator(StateCodes(), strings)

    /**
     * showError defaults to true, so each check returns its message unless a call turns errors
     * off.
     */
    private fun field(input: String, hint: String, showError: Boolean = true) = RequireValidationField(input, hint, showError)

    @Test
    fun ukFieldsAnswerEmptyAndWrongInput() {
        // Empty input gets the "enter your" wording built from the hint, as with "First name"
        // here.
        assertEquals(ValidatedField("Please enter your First name", false), uk.validateField(field("", "First name"), uk::validateFirstName))
        assertEquals(ValidatedField("Please enter your Postcode", false), uk.validateField(field("", "Postcode"), uk::validatePostCode))
        // Five digits are not a UK postcode, so the message switches to the "valid" wording rather
        // than the empty one.
        assertEquals(ValidatedField("Please enter a valid Postcode", false), uk.validateField(field("12345", "Postcode"), uk::validatePostCode))
        // A right postcode gives no message and is valid.
        assertEquals(ValidatedField(null, true), uk.validateField(field("SW1A 1AA", "Postcode"), uk::validatePostCode))
        assertEquals(ValidatedField("Please enter a valid Email", false), uk.validateField(field("ann@", "Email"), uk::validateEmail))
        // before the user has tried to continue, a wrong field shows no message
        assertEquals(ValidatedField(null, false), uk.validateField(field("", "City", showError = false), uk::validateCity))
        // An empty address line plus one invalid part gives the single shipping-address message,
        // not the part's own "x".
        val missing = uk.validateGroup(field("", "Address"), ValidatedField(null, true), ValidatedField(null, true), ValidatedField("x", false))
        assertEquals(ValidatedField("Please add a shipping address", false), missing)
    }

    @Test
    fun usFieldsCheckZipCodeAndState() {
        // Both the five-digit form and the ZIP+4 form pass.
        assertTrue(us.validateZipCode("10001") && us.validateZipCode("10001-1234"))
        assertFalse(us.validateZipCode("SW1A 1AA"))
        // States are checked against StateCodes: "NY" is known, "XX" is not.
        assertTrue(us.validateState("NY"))
        assertFalse(us.validateState("XX"))
        assertEquals(ValidatedField("Please enter a valid ZIP code", false), us.validateField(field("1", "ZIP code"), us::validateZipCode))
        assertEquals(ValidatedField("Please add a shipping address", false),
            us.validateAddressCombination(field("", "Address"), ValidatedField(null, true), ValidatedField("x", false), ValidatedField(null, true)))
    }

    /** The UK form's continue: sent only when every required field is right, billing too once it is not the shipping address. */
    @Test
    fun ukFormSendsOnlyWhenEveryRequiredFieldIsRight() {
        val sent = mutableListOf<PostShippingAddressRequestParams>()
        // Unconfined runs the view model's coroutine work on the calling thread, so the state and
        // the sent list can be read right after each call.
        val form = ShippingAddressViewModel(Dispatchers.Unconfined, uk, strings, SavedStateHandle(mapOf("checkoutOrderId" to "o-1")),
            object : GetShippingAddressUseCase {
                // No saved address is available, so nothing prefills or overwrites the state set
                // below.
                override suspend fun invoke(email: String) = GetShippingAddressUseCase.Result.Unavailable
            },
            object : PostShippingAddressUseCase {
                // Every submission is recorded and answered as a success.
                override suspend fun submit(params: PostShippingAddressRequestParams) = PostShippingAddressUseCase.PostShippingAddressResult.Success.also { sent += params }
            },
            ShippingAddressFormMapper(),
            UpdatedAddressFieldsVisibilityUseCase(object : FeatureFlagQuery {
                // Every flag is off for the field-visibility use case.
                override suspend fun isEnabled(flag: ConsentPurpose) = false
                override fun startSession() = Unit
            }),
            AddressAnalyticsTracker(CompositeAnalyticsTracker(emptyList())))
        // The state is set directly, without views. Billing is marked as separate from shipping,
        // while every billing field stays empty.
        form.mutableState.value = form.mutableState.value.run {
            copy(shippingFirstName = shippingFirstName.copy(userInput = "Ann"), shippingLastName = shippingLastName.copy(userInput = "Lee"),
                emailAddress = emailAddress.copy(userInput = "ann@example.com"), shippingPhoneNumber = shippingPhoneNumber.copy(userInput = "07700 900123"),
                shippingAddressFirstLine = shippingAddressFirstLine.copy(userInput = "1 High Street"), shippingCity = shippingCity.copy(userInput = "London"),
                shippingPostCode = shippingPostCode.copy(userInput = "SW1A 1AA"), useShippingAddressAsBillingAddress = false)
        }
        // a billing address of its own must be filled in too: the first of its fields asks for it
        form.onContinueCtaClicked()
        // Nothing was sent, because the empty billing fields failed the check.
        assertTrue(sent.isEmpty())
        assertTrue(form.mutableState.value.billingFirstName.requestFocus)
        assertEquals("Please enter your First name", form.mutableState.value.billingFirstName.errorText)

        // With shipping used as billing, the second continue sends once, and the billing zip
        // carries the shipping postcode.
        form.onBillingAddressSwitchChanged(true)
        form.onContinueCtaClicked()
        assertEquals(1, sent.size)
        assertEquals("SW1A 1AA", sent[0].billingAddress.zipCode)
        assertTrue(sent[0].useShippingAddressAsBillingAddress)
    }
}
