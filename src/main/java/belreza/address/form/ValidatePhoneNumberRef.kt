package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validatePhoneNumber. The name and signature strings must match that method.
 */
internal class ValidatePhoneNumberRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validatePhoneNumber",
    "validatePhoneNumber(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validatePhoneNumber(p1)
    }
}
