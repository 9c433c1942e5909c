/*
 * A loading panel for checkout that binds its inflated layout and hands three status titles to
 * runEachWithDelay for a fading TextSwitcher. Construction throws if the animation view or the
 * switcher is missing from the layout.
 */
package com.dalterel.checkout.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.CheckoutLoadingViewBinding
import app.checkout.CheckingLoadingTitle
import app.checkout.ContactingLoadingTitle
import app.checkout.LoadingViewFactory
import app.checkout.PreparingLoadingTitle
import com.airbnb.lottie.LottieAnimationView
import com.dalterel.lystapp.R
import timing.runEachWithDelay

class CheckoutLoadingView(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    ctx,
    attrs,
    0
) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val binding: CheckoutLoadingViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.checkout_loading_view, this)
        // Binds the inflated layout by hand, reporting the first required view that is missing
        var missingId = R.id.loadingAnimationView
        var textSwitcher: TextSwitcher? = null
        if (ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.loadingAnimationView) != null) {
            missingId = R.id.textSwitcher
            textSwitcher = ViewBindings.findChildViewById<TextSwitcher>(this, R.id.textSwitcher)
        }
        if (textSwitcher == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = CheckoutLoadingViewBinding(textSwitcher)

        // TextSwitcher creates its child views through the factory, so the factory is set before
        // the titles are handed over. The fade animations play on each switch.
        with(binding.textSwitcher) {
            setFactory(LoadingViewFactory(this@CheckoutLoadingView))
            inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in)
            outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade_out)
        }
        // Titles go in the order preparing, contacting, checking, with 1000L as the delay.
        runEachWithDelay(
            listOf(
                PreparingLoadingTitle(this),
                ContactingLoadingTitle(this),
                CheckingLoadingTitle(this)
            ),
            1000L
        )
    }
}
