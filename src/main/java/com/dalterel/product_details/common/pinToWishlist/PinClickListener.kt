package com.dalterel.product_details.common.pinToWishlist

/** Told when the heart that saves the product is tapped. */
fun interface PinClickListener {
    fun onClickedPinView2()
}
