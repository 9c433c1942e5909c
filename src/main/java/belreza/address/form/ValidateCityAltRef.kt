package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validateCity, usable as a (String) -> Boolean validation.
 */
internal class ValidateCityAltRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validateCity",
    "validateCity(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateCity(p1)
    }
}
