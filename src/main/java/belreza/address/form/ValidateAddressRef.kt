package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validateAddress. The name and signature strings must match that method.
 */
internal class ValidateAddressRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validateAddress",
    "validateAddress(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateAddress(p1)
    }
}
