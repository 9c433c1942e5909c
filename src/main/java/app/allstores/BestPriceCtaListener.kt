/*
 * Adapts a one-argument function to the item selection listener, passing each selected buy option
 * to it, with equality and hashing based on the wrapped function.
 */
package app.allstores

import productcard.adapters.ItemSelectionListener
import app.productdetails2.BuyOptionUi
import kotlin.jvm.internal.FunctionAdapter

internal class BestPriceCtaListener(private val callback: Function1<BuyOptionUi, Unit>) :
    ItemSelectionListener,
    FunctionAdapter {
    override fun onItemSelected(buyOption: BuyOptionUi) {
        callback(buyOption)
    }

    override fun equals(other: Any?): Boolean {
        // Another listener that is also a FunctionAdapter counts as equal when its delegate equals
        // this callback.
        if (other is ItemSelectionListener && other is FunctionAdapter)
            return callback == other.getFunctionDelegate()

        return false
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun getFunctionDelegate(): Function<*> = callback
}
