package eventfactory

import app.support.checks.CommonUtils

/** The checkout's analytics parts, as the order outcome builds them: the purchase session and the order's state. */
fun newCheckoutRequest(checkoutIntentId: String) = CommonUtils.newCheckoutRequest(checkoutIntentId)

fun String.createOrderState() = CommonUtils.createOrderState(this)
