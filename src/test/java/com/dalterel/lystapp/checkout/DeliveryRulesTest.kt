package com.dalterel.lystapp.checkout

import app.util2.AndroidStringResolver
import checkout.GetDeliveryMethodResponseMapper
import checkout.ProductSummaryRepository.ProductOfferResult
import checkout.ProductSummaryRepository.ProductSummaryResult
import checkout.delivery.SubmitDeliveryMethodUseCase.SubmitDeliveryMethodResult
import checkout.delivery.SubmitDeliveryMethodUseCaseDefault
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The rules the delivery step rests on: which answers make a method free, when the server's answer
 * has nothing to choose from, and what each answer to a chosen method leads to (on to the review,
 * the retailer's error sheet, or a retry dialog).
 */
@RunWith(AppHostRunner::class)
class DeliveryRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mapper = GetDeliveryMethodResponseMapper(AndroidStringResolver(RuntimeEnvironment.getApplication()), Gson())

    private fun summary(vararg costs: String) = Gson().fromJson(
        """{"local_state":"shipping_details_set","purchase_intent_session_id":"s","products":[{"buy_option_id":"1","description":"d",
           "image_url":"i","retailer_name":"r","designer_name":"n","size":{"display_size":"38"},"shipping_methods":[""" +
            costs.mapIndexed { i, c -> """{"shipping_method_id":"m$i","shipping_method_title":"t$i","is_selected":false,
               "shipping_cost":{"amount":"$c","amount_with_currency":"£$c","currency_code":"GBP"}}""" }.joinToString(",") + "]}]}",
        checkout.GetDeliveryMethodResponseJson::class.java
    )

    @Test
    fun onlyAZeroCostShipsFreeAndNoMethodsIsUnavailable() {
        val result = mapper.toDomain(summary("0.00", "5.00", "n/a")) as ProductSummaryResult.Success
        assertEquals(listOf(true, false, false), result.productSummary.deliveryMethods.map { it.freeShipping })
        assertEquals(ProductSummaryResult.Unavailable, mapper.toDomain(summary()))
    }

    @Test
    fun answersToAChosenMethod() = runBlocking {
        fun submitted(offer: ProductOfferResult) = runBlocking {
            SubmitDeliveryMethodUseCaseDefault(object : checkout.ProductSummaryRepository {
                override suspend fun getProductSummary(link: String) = ProductSummaryResult.Unavailable
                override suspend fun getProductOffer(buyBoxId: String, shippingMethodId: String) = offer
            }).submitDeliveryMethod("o", "m")
        }
        // accepted: on to the review
        assertEquals(SubmitDeliveryMethodResult.NotFound, submitted(mapper.parseError("{}")))
        // the server's error: its sheet with the default texts
        assertEquals(SubmitDeliveryMethodResult.RequestError(app.getString(R.string.error_dialog_default_title), app.getString(R.string.error_dialog_default_body)),
            submitted(mapper.parseError("""{"error":{"code":"generic_error","message":"m"}}""")))
        // an answer that can't be read: the server error dialog; no connection: the no-internet dialog
        assertEquals(SubmitDeliveryMethodResult.Conflict, submitted(mapper.parseError("not json")))
        assertTrue(submitted(ProductOfferResult.Idle) is SubmitDeliveryMethodResult.Error)
    }
}
