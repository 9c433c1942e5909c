/*
 * Holds the review-order list's rows. A sealed base over RecyclerView.ViewHolder has one subclass
 * per row kind, and each subclass keeps its view binding and any callbacks the adapter passed at
 * creation. The legal-info holder also turns document names inside its text into tappable links. A
 * tap asks the fragment supplier for the current fragment, then shows the URL in an in-app web
 * view dialog or, when that is unavailable, hands it to the fragment's view model to open
 * externally.
 */
package app.checkout.items

import app.device.ViewBindings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FourViewsBinding
import app.binding2.LabelBinding
import app.binding2.ReviewOrderFilledBinding
import app.binding2.ReviewOrderProductCardBinding
import app.binding2.ThreeTextBinding
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch

/**
 * Being sealed, the class gives the adapter's when over holders a fixed set of cases.
 */
sealed class ReviewOrderItemViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {

    class UnfilledViewHolder(
        val binding: LabelBinding,
        val listener: ((CheckoutItem.TypedCheckoutItem) -> Unit)?
    ) : ReviewOrderItemViewHolder(binding.rootLayout)

    class FilledViewHolder(
        val binding: ReviewOrderFilledBinding,
        val listener: ((CheckoutItem.TypedCheckoutItem) -> Unit)?
    ) : ReviewOrderItemViewHolder(binding.rootLayout)

    class ErroredViewHolder(
        val binding: ThreeTextBinding,
        val listener: ((CheckoutItem.TypedCheckoutItem) -> Unit)?
    ) : ReviewOrderItemViewHolder(binding.rootLayout)

    /**
     * The row's root view is binding.secondView, cast to ConstraintLayout.
     */
    class LegalInfoViewHolder(
        val binding: FourViewsBinding,
        val fragmentHolder: (() -> Fragment)?,
        val checkedState: ((CheckoutItem.LegalInfo, Boolean) -> Unit)?
    ) : ReviewOrderItemViewHolder(binding.secondView as ConstraintLayout) {

        /**
         * A blank URL adds no span, and the name stays plain text. Otherwise the chosen occurrence
         * is wrapped in a LegalLinkSpan; for example, "Terms" found at index 12 gives a span over
         * 12 to 17. The exclusive-exclusive flag keeps text inserted at either edge outside the
         * link.
         */
        fun addLinkSpan(spannableString: SpannableString, url: String, text: String, indexOf: Boolean) {
            if (!url.isBlank()) {
                val studentDocument = LegalLinkSpan(url, this)
                // First occurrence of the text when indexOf is set, otherwise the last one
                val index = if (indexOf) {
                    spannableString.indexOf(text)
                } else {
                    spannableString.lastIndexOf(text)
                }
                spannableString.setSpan(
                    studentDocument,
                    index,
                    index + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Keeps the holder rather than a fragment and reads fragmentHolder only when tapped, so it
         * uses whatever supplier the holder has at that moment.
         */
        private class LegalLinkSpan(
            private val link: String,
            private val holder: LegalInfoViewHolder
        ) : URLSpan(link) {
            /**
             * Replaces URLSpan's default click handling. Nothing happens when the holder has no
             * fragment supplier.
             */
            override fun onClick(widget: View) {
                val fragmentHolder = holder.fragmentHolder
                if (fragmentHolder != null) {
                    // The cast throws ClassCastException if the supplier returns any other
                    // fragment type.
                    val fragment = fragmentHolder() as ReviewOrderDetailsFragment
                    if (ViewBindings.webView.isAvailable(fragment.requireContext())) {
                        ViewBindings.webView.showDialog(fragment.requireActivity(), link)
                    } else {
                        val model = fragment.viewModel
                        // openExternalLink runs in a coroutine on the view model's scope with its
                        // dispatcher, so it is cancelled when the view model is cleared.
                        model.viewModelScope.launch(model.dispatcher) {
                            model.openExternalLink(link)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes only a binding, with no callbacks.
     */
    class ProductCardViewHolder(
        val binding: ReviewOrderProductCardBinding
    ) : ReviewOrderItemViewHolder(binding.rootLayout)
}
