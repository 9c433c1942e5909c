/*
 * Checks the purchase rules without any screen. Answers is a fake PurchaseService that returns a
 * fixed state or place-order status. PurchaseStateUseCaseDefault turns each parsed status answer
 * into a PaymentOutcome, and ConfirmPurchaseUseCaseDefault turns each placing status into a
 * PurchaseResult.
 */
package com.dalterel.lystapp.checkout

import checkout5.ConfirmPurchaseUseCase.PurchaseResult
import checkout5.ConfirmPurchaseUseCaseDefault
import checkout5.PaymentOutcomeUseCase.PaymentOutcome
import checkout5.PurchaseStateUseCaseDefault
import checkout6.PurchaseService
import checkout6.PurchaseService.PurchaseError
import checkout6.ReviewOrderDetailsResponseMapper
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.dalterel.lystapp.AppHostRunner

/**
 * The rules the review screen's purchase rests on: what the purchase-status answer becomes (the
 * refused payment's error sheet, the outcome screen, the retry dialogs), and what placing the order
 * reports.
 */
@RunWith(AppHostRunner::class)
class PurchaseOutcomeRulesTest {
    private val mapper = ReviewOrderDetailsResponseMapper(Gson())

    /**
     * Whichever of the two answers a test leaves null fails with a NullPointerException if it is
     * asked for, so each test can only use the call it sets up.
     */
    private class Answers(val state: PurchaseError?, val placed: PurchaseService.PurchaseStatus?) : PurchaseService {
        override suspend fun getPurchaseState(checkOutOrderId: String) = state!!
        override suspend fun getOrderDetails(checkOutOrderId: String) = PurchaseService.OrderDetailsResult.Failure
        override suspend fun placeOrder(isMarketingOptIn: Boolean, checkOutOrderId: String) = placed!!
    }

    /**
     * Each answer is cast to PurchaseError, so the mapper must return one even for a successful
     * status such as fulfilled.
     */
    private fun outcome(json: String): PaymentOutcome = runBlocking {
        PurchaseStateUseCaseDefault(Answers(mapper.parseResponse(json) as PurchaseError, null)).invoke("o-1")
    }

    @Test
    fun statusAnswersBecomeOutcomes() {
        assertEquals(PaymentOutcome.Declined, outcome("""{"error":{"code":"payment_refused","message":"m"}}"""))
        assertEquals(PaymentOutcome.Rejected, outcome("""{"error":{"code":"generic_error","message":"m"}}"""))
        assertEquals(PaymentOutcome.Approved, outcome("""{"local_state":"fulfilled"}"""))
        // A pending challenge carries its URL into the outcome, which is where authentication
        // starts.
        assertEquals(PaymentOutcome.AuthenticationRequired("https://bank.example/3ds"),
            outcome("""{"local_state":"3ds_challenged","three_ds_challenge":{"state":"pending","url":"https://bank.example/3ds"}}"""))
        assertEquals(PaymentOutcome.AuthorizationFailed, outcome("""{"local_state":"3ds_challenged","three_ds_challenge":{"state":"failed"}}"""))
        // An empty answer matches no rule and becomes ServerError.
        assertEquals(PaymentOutcome.ServerError, outcome("""{}"""))
    }

    @Test
    fun unreachableServerAsksToRetry() = runBlocking {
        // The Retry error becomes NoInternet, the outcome for retry dialogs.
        assertEquals(PaymentOutcome.NoInternet, PurchaseStateUseCaseDefault(Answers(PurchaseError.Retry, null)).invoke("o-1"))
        // The marketing flag is false here and true on the next line, and the result follows only
        // from the service's status.
        assertEquals(PurchaseResult.Pending, ConfirmPurchaseUseCaseDefault(Answers(null, PurchaseService.PurchaseStatus.Pending)).invoke(false, "o-1"))
        assertEquals(PurchaseResult.Success, ConfirmPurchaseUseCaseDefault(Answers(null, PurchaseService.PurchaseStatus.Approved)).invoke(true, "o-1"))
    }
}
