package com.dalterel.lystapp.checkout

import app.checkout.purchase.PurchaseFailed
import app.checkout.purchase.PurchaseStatusRepository
import app.checkout.purchase.PurchaseStatusResponseMapper
import app.checkout.purchase.PurchaseSuccess
import app.checkout.purchase.GetPurchaseStateJson
import com.dalterel.lystapp.AppHostRunner
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The rule the purchase authentication step's wait rests on: which purchase-status answers end it
 * (a challenge still pending does not) and what each final one is.
 */
@RunWith(AppHostRunner::class)
class PurchaseAuthenticationRulesTest {
    private val gson = Gson()
    private val mapper = PurchaseStatusResponseMapper(gson)

    private fun status(json: String) = mapper.toPurchaseStatus(gson.fromJson(json, GetPurchaseStateJson::class.java))

    @Test
    fun onlyAFinalAnswerEndsTheWait() {
        val challenge = """"local_state":"3ds_challenged","purchase_intent_session_id":"s-1","three_ds_challenge":{"url":"http://127.0.0.1/x/","state":"""
        assertNull(status("{$challenge\"pending\"}}"))
        assertEquals(PurchaseSuccess, status("{$challenge\"success\"}}"))
        assertEquals(PurchaseFailed, status("{$challenge\"failed\"}}"))
        // a challenged purchase with no challenge can't be authenticated
        assertEquals(PurchaseStatusRepository.PurchaseStatus.RejectedStatus,
            status("""{"local_state":"3ds_challenged","purchase_intent_session_id":"s-1"}"""))
        assertEquals(PurchaseSuccess, status("""{"local_state":"fulfilled","purchase_intent_session_id":"s-1"}"""))
        assertEquals(PurchaseFailed, status("""{"local_state":"failed","purchase_intent_session_id":"s-1"}"""))
    }
}
