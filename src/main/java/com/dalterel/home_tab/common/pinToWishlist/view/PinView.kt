/*
 * A Lottie animation view that loads the heart animation when constructed, passing zero as the
 * default style attribute.
 */
package com.dalterel.home_tab.common.pinToWishlist.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.dalterel.lystapp.R

class PinView(
    context: Context,
    attributes: AttributeSet?
) : LottieAnimationView(context, attributes, 0) {

    init {
        setAnimation(R.raw.heart)
    }
}
