package belreza.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to validateFirstName. The name and signature strings must match that method.
 */
internal class ValidateFirstNameRef(
    private val reducer: ShippingAddressValidator
) : FunctionReferenceImpl(
    1 /* arity */,
    reducer,
    ShippingAddressValidator::class.java,
    "validateFirstName",
    "validateFirstName(Ljava/lang/String;)Z",
    0
), (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return reducer.validateFirstName(p1)
    }
}
