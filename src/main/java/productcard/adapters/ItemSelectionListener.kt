/*
 * Callback receiving the BuyOptionUi item the user selected.
 */
package productcard.adapters

import app.productdetails2.BuyOptionUi

internal interface ItemSelectionListener {
    fun onItemSelected(item: BuyOptionUi)
}
