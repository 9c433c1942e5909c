package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validateLastName. The name and signature strings must match that method.
 */
internal class ValidateLastNameRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validateLastName",
    "validateLastName(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateLastName(p1)
    }
}
