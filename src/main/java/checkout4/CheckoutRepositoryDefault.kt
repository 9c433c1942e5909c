/*
 * Turns cart and checkout network calls into domain results. loadCheckout fetches one checkout
 * payment by id, maps its body into CheckoutPaymentDomainResponse, and wraps it as Success, or as
 * Error or Loading on failure. updateCartItem first reads country and gender from the profile
 * cache. It then calls addToCart, addCartItem, getCartScreen and startCheckout in that order,
 * because each later call needs the uid from an earlier cart response. Failures in that chain map
 * to a CheckoutResult, and only a successful checkout response yields Success with the checkout
 * URL and an optional cart summary.
 */
package checkout4

import app.user3.Result
import com.google.gson.JsonSyntaxException
import gender.toGenderCode
import java.io.IOException
import user.profilecache.UserProfileCacheActor

class CheckoutRepositoryDefault(
    private val checkoutApi: CartService,
    private val userProfileCacheActor: UserProfileCacheActor,
) : CheckoutRepository {

    /**
     * Every path returns Loading unless the response is successful. An IOException is the only
     * case that yields Error, and a JSON parse failure yields Loading, the same as an unsuccessful
     * status.
     */
    override suspend fun loadCheckout(checkoutId: String): CheckoutPaymentResult {
        var result: CheckoutPaymentResult = CheckoutPaymentResult.Loading

        try {
            val response = checkoutApi.getCheckoutPayment(checkoutId)

            if (response.isSuccessful) {
                // A successful response is expected to carry a body. A null body throws
                // NullPointerException here, which neither catch clause handles, so it reaches the
                // caller.
                val splitOrderResponse = response.body()!!

                val resolvedCheckoutData: CheckoutPaymentDomainResponse = splitOrderResponse.let {
                    CheckoutPaymentDomainResponse(
                        orderId = it.orderId,
                        klarnaOrderId = it.klarnaOrderId,
                        success = it.success,
                        customerEmail = it.customerEmail,
                        thankYouFrameUrl = it.thankYouFrameUrl,
                        retailers = it.retailers?.map { retailer ->
                            CheckoutPaymentRetailersDomainResponse(
                                name = retailer.name, shipping = retailer.shipping
                            )
                        },
                        shippingDetails = it.shippingDetails,
                    )
                }

                result = CheckoutPaymentResult.Success(resolvedCheckoutData)

            } else {
                result = CheckoutPaymentResult.Loading
            }

        } catch (exception: IOException) {
            result = CheckoutPaymentResult.Error
        } catch (exception: JsonSyntaxException) {
            result = CheckoutPaymentResult.Loading
        }

        return result
    }


    /**
     * Cache states and exceptions return early from inside the try block, so checkout starts as
     * Unavailable and is replaced only once the checkout response is read.
     */
    override suspend fun updateCartItem(cartItemId: String, cartQuantity: Int): CheckoutResult {
        var checkout: CheckoutResult = CheckoutResult.Unavailable

        // Only the loading steps are guarded; reading the checkout session afterwards is not.
        val (cartScreenData, checkoutResponse) = try {
            // An empty cache gives Unavailable and a still-loading cache gives Declined, both
            // before any network call is made.
            val country = when(val profileCache = userProfileCacheActor.getCountry()) {
                is Result.Empty -> return CheckoutResult.Unavailable
                is Result.Loading -> return CheckoutResult.Declined
                is Result.Success -> profileCache.value
            }

            val gender =  when(val profileCache = userProfileCacheActor.getGender()) {
                is Result.Empty -> return CheckoutResult.Unavailable
                is Result.Loading -> return CheckoutResult.Declined
                is Result.Success -> profileCache.value
            }

            // force and anonymousBoolAsInt are each sent as 1. The uid in this response body
            // identifies the cart used by the next call.
            val cartResponse =
                checkoutApi.addToCart(
                    country = country,
                    force = 1, anonymousBoolAsInt = 1
                )

            val cartItemAddedResponse =
                checkoutApi.addCartItem(
                    country = country,
                    size = cartItemId,
                    productId = cartQuantity,
                    cartItemId = cartResponse.body()!!.uid
                )

            // The cart screen request uses the uid from the added-item response, not the one from
            // the first cart response.
            val cartScreenResponse =
                checkoutApi.getCartScreen(
                   cartItemAddedResponse.body()!!.uid,
                   country,
                   gender.toGenderCode()
                )

            // An unsuccessful cart screen does not stop the checkout; it only leaves the cart
            // summary null in the eventual Success.
            val cartScreenData = if(cartScreenResponse.isSuccessful){ cartScreenResponse.body()!! } else null

            val checkoutResponse =
                checkoutApi.startCheckout(cartItemId = cartItemAddedResponse.body()!!.uid)

            cartScreenData to checkoutResponse
        } catch (exception: IOException) {
            // Exceptions map as follows: a network IOException gives Declined, a JSON parse
            // failure gives Unavailable, and a null body hit by any !! above gives Error.
            return CheckoutResult.Declined
        } catch (exception: JsonSyntaxException) {
            return CheckoutResult.Unavailable
        } catch (exception: NullPointerException) {
            return CheckoutResult.Error
        }

        // The checkout status alone decides the outcome, so an unsuccessful one gives Unavailable
        // even when the cart screen loaded.
        if (checkoutResponse.isSuccessful) {
            val checkoutSession: CheckoutApiSessionResponse = checkoutResponse.body()!!

            // Items are collected from every delivery, but shipping, retailer and returns come
            // from the first delivery only; the cart just got an item, so it has one. Returns is
            // null whenever the first delivery has none, even if a later one does.
            val deliveryOptions: CartScreenDataDomain? = cartScreenData?.let {
                 // For example, two deliveries holding two items and one item give three
                 // CartItemsDomain entries, while shippingInfo and retailer come from the first
                 // delivery.
                 CartScreenDataDomain(
                    cartItems = it.deliveries.flatMap { screenData -> screenData.items.map { cartItem ->
                        CartItemsDomain(
                            cartItemId = cartItem.cartItemId,
                            designerSlug = cartItem.designerSlug,
                            designerName = cartItem.designerName,
                            title = cartItem.title,
                            previousPrice = cartItem.previousPrice,
                            displayPrice = cartItem.displayPrice,
                            size = cartItem.size,
                            image = cartItem.image)
                    } },
                    shippingInfo = it.deliveries.map { screenData -> CartShippingInfoDomain(
                        price = screenData.shippingInfo.price,
                        description = screenData.shippingInfo.description,
                        deliveryMethod = screenData.shippingInfo.deliveryMethod,
                        isFree = screenData.shippingInfo.isFree
                    ) }.first(),
                    retailer = it.deliveries.map { screenData -> CartRetailerDomain(
                        name = screenData.retailer.name,
                        slug = screenData.retailer.slug,
                        description = screenData.retailer.description,
                        brandType = screenData.retailer.brandType,
                        following = screenData.retailer.following,
                        followersCount = screenData.retailer.followersCount,
                        profileImage = screenData.retailer.profileImage,
                        coverImage = screenData.retailer.coverImage,
                        shareUrl = screenData.retailer.shareUrl
                    ) }.first(),
                    returns = it.deliveries.map { screenData -> screenData.returnsInfo?.let { returnsInfo ->
                        CartReturnsDomain(
                            method = returnsInfo.method,
                            duration = returnsInfo.duration,
                            isFree = returnsInfo.isFree,
                            noReturns = returnsInfo.noReturns
                        )
                    } }.firstOrNull(),
                    itemTotals = it.itemTotals ,
                    estimatedShipping = it.estimatedShipping,
                    totalPrice = it.totalPrice
                )
            }

            // cardScreenData receives the cart summary, which is null when the cart screen request
            // failed.
            checkout = CheckoutResult.Success(
                checkoutUrl = checkoutSession.checkoutUrl,
                cardScreenData = deliveryOptions
            )

        } else checkout = CheckoutResult.Unavailable
        return checkout
    }

}
