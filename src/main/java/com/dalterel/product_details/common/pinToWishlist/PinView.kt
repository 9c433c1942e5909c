/*
 * Plays the heart Lottie animation and forwards taps to listener and long presses to
 * longClickListener.
 */
package com.dalterel.product_details.common.pinToWishlist

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.dalterel.lystapp.R
import app.events.ActionCallback
internal class PinView(
    context: Context,
    attrs: AttributeSet?
) : LottieAnimationView(context, attrs, DEFAULT_STYLE_RES) {
    var listener: PinClickListener? = null

    var longClickListener: ActionCallback? = null
        set(value) {
            field = value
            setOnClickListener { listener?.onClickedPinView2() }
            // Assigning longClickListener installs both handlers again. A long press is consumed
            // (returns true) only when a callback is set; with none it returns false, so the press
            // is not consumed.
            setOnLongClickListener { longClickListener?.let { it.perform(); true } ?: false }
        }

    init {
        setAnimation(R.raw.heart)
        setOnClickListener { listener?.onClickedPinView2() }
        setOnLongClickListener { longClickListener?.let { it.perform(); true } ?: false }
    }

    companion object {
        /**
         * Zero passes no default style attribute to the superclass constructor.
         */
        private const val DEFAULT_STYLE_RES = 0
    }
}
