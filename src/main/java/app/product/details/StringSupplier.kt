/*
 * Single-method interface, so a lambda can supply the string it returns.
 */
package app.product.details

public fun interface StringSupplier {
    public operator fun invoke(): String
}
