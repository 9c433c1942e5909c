package app.deeplink

import branch.BranchValue
import checkout2.PaymentProvider
import payment.PaymentDetail

/**
 * Left out of the build: the members of BranchParamMapping that wait on classes not yet in the
 * build (branch.BranchValue, payment.PaymentDetail, PaymentProvider's providers), moved here
 * unchanged. Move each back into BranchParamMapping once what it names compiles.
 */
class BranchParamMappingRest private constructor(val source: Any, val keyMap: Any) {

    companion object {
        // Null in gives null out. Because this `when` is used as a value, each new PaymentProvider
        // subtype needs a branch here.
        fun toDomainValue(paymentProvider: PaymentProvider?) = when (paymentProvider) {
            is PaymentProvider.TokenProvider -> PaymentDetail.Token(paymentProvider.value)
            is PaymentProvider.IntentProvider -> PaymentDetail.Intent(paymentProvider.value)
            null -> null
        }
    }

    /**
     * The casts to Any select the private primary constructor; without them this call would
     * resolve to this same overload.
     */
    constructor(source: BranchValue, keyMap: BranchValue) : this(source as Any, keyMap as Any)
}
