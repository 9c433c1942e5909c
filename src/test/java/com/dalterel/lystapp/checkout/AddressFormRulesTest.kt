package com.dalterel.lystapp.checkout

import app.util2.AndroidStringResolver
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
    private val strings = AndroidStringResolver(RuntimeEnvironment.getApplication())
    private val uk = UkValidator(strings)
    private val us = UsValidator(StateCodes(), strings)

    private fun field(input: String, hint: String, showError: Boolean = true) = RequireValidationField(input, hint, showError)

    @Test
    fun ukFieldsAnswerEmptyAndWrongInput() {
        assertEquals(ValidatedField("Please enter your First name", false), uk.validateField(field("", "First name"), uk::validateFirstName))
        assertEquals(ValidatedField("Please enter your Postcode", false), uk.validateField(field("", "Postcode"), uk::validatePostCode))
        assertEquals(ValidatedField("Please enter a valid Postcode", false), uk.validateField(field("12345", "Postcode"), uk::validatePostCode))
        assertEquals(ValidatedField(null, true), uk.validateField(field("SW1A 1AA", "Postcode"), uk::validatePostCode))
        assertEquals(ValidatedField("Please enter a valid Email", false), uk.validateField(field("ann@", "Email"), uk::validateEmail))
        // before the user has tried to continue, a wrong field shows no message
        assertEquals(ValidatedField(null, false), uk.validateField(field("", "City", showError = false), uk::validateCity))
        val missing = uk.validateGroup(field("", "Address"), ValidatedField(null, true), ValidatedField(null, true), ValidatedField("x", false))
        assertEquals(ValidatedField("Please add a shipping address", false), missing)
    }

    @Test
    fun usFieldsCheckZipCodeAndState() {
        assertTrue(us.validateZipCode("10001") && us.validateZipCode("10001-1234"))
        assertFalse(us.validateZipCode("SW1A 1AA"))
        assertTrue(us.validateState("NY"))
        assertFalse(us.validateState("XX"))
        assertEquals(ValidatedField("Please enter a valid ZIP code", false), us.validateField(field("1", "ZIP code"), us::validateZipCode))
        assertEquals(ValidatedField("Please add a shipping address", false),
            us.validateAddressCombination(field("", "Address"), ValidatedField(null, true), ValidatedField("x", false), ValidatedField(null, true)))
    }
}
