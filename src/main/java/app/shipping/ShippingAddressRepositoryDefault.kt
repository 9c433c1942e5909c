/*
 * Reads and writes the checkout addresses through ShippingAddressApi, and turns network, JSON and
 * server failures into result values rather than exceptions. submitShippingAddress maps the GET
 * response to SuccessResult, EmptyResult or PendingResult. validateAddress posts the addresses and
 * then calls pollStatus, which asks the status endpoint until it answers 200, answers with any
 * code other than 202, or 30 seconds pass. parseError turns the 200 body into null or a typed
 * error, using default strings from StringResolver. IOExceptions are not logged; server and JSON
 * failures are logged through LogRegistry.
 */
package app.shipping

import app.logging.LogRegistry
import app.shipping.ShippingAddressRepository.ShippingAddressError
import app.shipping.ShippingAddressRepository.ShippingAddressSubmitResult
import app.util2.StringResolver
import app.util2.TimeSource
import checkout.shipping.AddressParam
import checkout.shipping.PostShippingAddressRequestParams
import com.dalterel.lystapp.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.HttpURLConnection
import com.google.gson.annotations.SerializedName as b_2

/**
 * The checkout order's shipping and billing addresses on the server: read them, and send new ones,
 * whose check the server reports on its status endpoint once it is done (polled once a second, as
 * the delivery method's status is).
 */
class ShippingAddressRepositoryDefault(
    private val api: ShippingAddressApi,
    private val gson: Gson,
    private val strings: StringResolver,
    private val timeProvider: TimeSource,
) : ShippingAddressRepository {

    /** [email] is the checkout order's id, as GetShippingAddressUseCaseDefault passes it. */
    override suspend fun submitShippingAddress(email: String): ShippingAddressSubmitResult = try {
        val response = api.getShippingAddress(email)
        if (response.isSuccessful) {
            val body = response.body()!!
            // orderState is EmptyState when no shipping information came back and SuccessState
            // otherwise. A missing address still maps, because toResponse accepts null.
            ShippingAddressSubmitResult.SuccessResult(
                email = body.email.orEmpty(),
                useShippingAddressAsBillingAddress = body.useShippingAddressAsBillingAddress,
                shippingAddress = body.shippingInformation.toResponse(),
                billingAddress = body.billingInformation.toResponse(),
                analytics = ShippingAddressAnalyticsResponse(body.purchaseIntentSessionId, body.checkoutOrderState),
                orderState = if (body.shippingInformation == null) ShippingAddressState.EmptyState else ShippingAddressState.SuccessState,
            )
        } else {
            // A non-2xx answer is logged and gives EmptyResult, the same result as a malformed
            // body.
            LogRegistry.error("ShippingAddressRepositoryDefault", GetShippingAddressServerException(
                "response was not successful, error code: ${response.code()}, error body: ${response.errorBody()}", null))
            ShippingAddressSubmitResult.EmptyResult
        }
    } catch (e: IOException) {
        // A network failure gives PendingResult and is not logged, so callers can tell it apart
        // from a server or JSON failure.
        ShippingAddressSubmitResult.PendingResult
    } catch (e: JsonSyntaxException) {
        LogRegistry.error("ShippingAddressRepositoryDefault", GetShippingAddressServerException(null, e))
        ShippingAddressSubmitResult.EmptyResult
    }

    /**
     * pollStatus and parseError run inside this try, so their IOException or JsonSyntaxException
     * lands in the catches below. A JSON error in the status body is logged as a
     * PostShippingAddressServerException.
     */
    override suspend fun validateAddress(params: PostShippingAddressRequestParams): ShippingAddressError? = try {
        val response = api.postShippingAddress(
            PostShippingAddressRequestJson(
                shippingInformation = params.shippingAddress.toJson(),
                billingInformation = params.billingAddress.toJson(),
                email = params.email,
                checkoutOrderId = params.checkoutOrderId,
            ),
        )
        if (response.isSuccessful) {
            // A successful post only means the addresses were received; the verdict on them comes
            // from polling.
            pollStatus(params.checkoutOrderId)
        } else {
            LogRegistry.error("ShippingAddressRepositoryDefault", PostShippingAddressServerException(
                "response was not successful, error code: ${response.code()}, error body: ${response.errorBody()}", null))
            UnknownError
        }
    } catch (e: IOException) {
        UnknownError
    } catch (e: JsonSyntaxException) {
        LogRegistry.error("ShippingAddressRepositoryDefault", PostShippingAddressServerException(null, e))
        UnknownError
    }

    /** The server's verdict on the addresses sent: none (null) once they are taken, else its error. */
    private suspend fun pollStatus(checkoutOrderId: String): ShippingAddressError? {
        // The deadline and each loop check are read from timeProvider, not from the system clock
        // directly.
        val endTime = timeProvider.currentTimeMillis() + POLL_TIMEOUT_MILLIS
        // Each 202 waits 1000 ms plus the request's own time, so at most about 30 polls fit into
        // the 30 000 ms window.
        while (timeProvider.currentTimeMillis() < endTime) {
            val response = api.getShippingStatus(checkoutOrderId)
            when (response.code()) {
                // use closes the body after it is read as a string; the parsed verdict ends the
                // loop.
                HttpURLConnection.HTTP_OK -> return response.body()!!.use { parseError(it.string()) }
                HttpURLConnection.HTTP_ACCEPTED -> delay(1000)
                else -> {
                    // Any code other than 200 or 202, such as 404 or 500, stops polling at once.
                    LogRegistry.error("ShippingAddressRepositoryDefault", PollingShippingAddressServerException(
                        "response was not successful, error code: ${response.code()}, error body: ${response.errorBody()}"))
                    return UnknownError
                }
            }
        }
        // Reached only when the deadline passes while the server keeps answering 202; this case is
        // not logged.
        return UnknownError
    }

    /**
     * Gson fills these private classes by reflection; b_2 is SerializedName imported under another
     * name.
     */
    private class StatusJson(@b_2("error") val error: ErrorJson?)
    private class ErrorJson(@b_2("code") val code: ShippingAddressErrorCode?, @b_2("message") val message: String?)

    private fun parseError(body: String): ShippingAddressError? {
        /**
         * An empty body makes fromJson return null, and a body without an "error" object gives a
         * null error. Either way the result is null, which means the addresses were taken.
         */
        val error = gson.fromJson(body, StatusJson::class.java)?.error ?: return null
        /**
         * Every titled error gets the same default title, whatever its code.
         */
        val title = strings.getString(R.string.error_dialog_default_title)
        /**
         * The server's message is used when present; otherwise the default body text is used.
         */
        val message = error.message ?: strings.getString(R.string.error_dialog_default_body)
        /**
         * Gson reads an error code string that matches no ShippingAddressErrorCode constant as
         * null, so it falls to UnknownError.
         */
        return when (error.code) {
            ShippingAddressErrorCode.Generic -> GenericErrorError(title, message)
            ShippingAddressErrorCode.InvalidAddress -> InvalidAddressError(title, message)
            ShippingAddressErrorCode.InvalidEmail -> ShippingAddressError.InvalidEmailError
            ShippingAddressErrorCode.ShippingRefused -> ShippingRefusedError(title, message)
            ShippingAddressErrorCode.PaymentRefused -> ShippingAddressError.PaymentRefusedError
            null -> UnknownError
        }
    }

    /**
     * A null receiver, as for an order with nothing stored, gives an AddressResponse whose fields
     * are all empty strings.
     */
    private fun AddressInformationJson?.toResponse() = AddressResponse(
        firstName = this?.firstName.orEmpty(),
        lastName = this?.lastName.orEmpty(),
        phoneNumber = this?.phoneNumber.orEmpty(),
        addressLine1 = this?.address?.addressLine1.orEmpty(),
        addressLine2 = this?.address?.addressLine2.orEmpty(),
        city = this?.address?.city.orEmpty(),
        countryCode = this?.address?.countryCode.orEmpty(),
        region = this?.address?.regionCode.orEmpty(),
        zipCode = this?.address?.zipCode.orEmpty(),
    )

    /**
     * AddressJson is built by position, so region fills the slot that toResponse reads back as
     * regionCode.
     */
    private fun AddressParam.toJson() = AddressInformationJson(
        address = AddressJson(addressLine1, addressLine2, city, countryCode, region, zipCode),
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
    )

    private companion object {
        const val POLL_TIMEOUT_MILLIS = 1000L * 30L
    }
}
