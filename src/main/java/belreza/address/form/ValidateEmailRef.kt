package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validateEmail, usable as a (String) -> Boolean validation.
 */
internal class ValidateEmailRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validateEmail",
    "validateEmail(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateEmail(p1)
    }
}
