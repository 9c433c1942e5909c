/*
 * Shows the review-order checkout list in a RecyclerView. Each CheckoutItem subtype maps to a
 * numeric view type. onCreateViewHolder inflates the matching layout, looks up every required
 * child view and wraps them in a binding and a holder, and onBindViewHolder fills that holder from
 * the item. The callbacks set on the adapter (itemListener, fragmentHolder, checkedState) are
 * copied into each holder when it is created, so they must be assigned before the list first
 * creates its rows. A bind with payloads lets a LegalInfo row be partly refreshed by a
 * CheckoutEvent, and the plain bind goes through the same payload path with NoOpEvent.
 */
package app.checkout.items

import app.device.ViewFinder
import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.binding2.FourViewsBinding
import app.binding2.LabelBinding
import app.binding2.ReviewOrderFilledBinding
import app.binding2.ReviewOrderProductCardBinding
import app.binding2.ThreeTextBinding
import coil.load
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import androidx.fragment.app.Fragment
import app.checkout.items.ReviewOrderItemViewHolder.ErroredViewHolder
import app.checkout.items.ReviewOrderItemViewHolder.FilledViewHolder
import app.checkout.items.ReviewOrderItemViewHolder.LegalInfoViewHolder
import app.checkout.items.ReviewOrderItemViewHolder.ProductCardViewHolder
import app.checkout.items.ReviewOrderItemViewHolder.UnfilledViewHolder


/**
 * CheckoutItemDiffCallback decides which rows change when a new list is submitted. Payloads sent
 * for a partial update arrive in the three-argument onBindViewHolder, which is the only place they
 * are read.
 */
class ReviewOrderAdapter :
    ListAdapter<CheckoutItem, ReviewOrderItemViewHolder>(CheckoutItemDiffCallback) {

    /**
     * Click callback for Unfilled, Filled and Errored rows. It is read only in onCreateViewHolder,
     * so a new value reaches only holders created after it is set.
     */
    var itemListener: ((CheckoutItem.TypedCheckoutItem) -> Unit)? = null

    /**
     * Supplier of the fragment that a tapped legal link uses to open its URL. It is handed to each
     * LegalInfoViewHolder when that holder is created.
     */
    var fragmentHolder: (() -> Fragment)? = null

    /**
     * Called with the LegalInfo item and the new state each time the marketing opt-in checkbox
     * changes, including changes made by a bind.
     */
    var checkedState: ((CheckoutItem.LegalInfo, Boolean) -> Unit)? = null

    /**
     * The numbers returned here are the keys onCreateViewHolder switches on, so both places must
     * agree. The when is an exhaustive expression over the CheckoutItem subtypes, so adding a
     * subtype without a branch here does not compile.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CheckoutItem.TypedCheckoutItem.Unfilled -> 1
        is CheckoutItem.TypedCheckoutItem.Filled -> 2
        is CheckoutItem.TypedCheckoutItem.Errored -> 3
        is CheckoutItem.ProductCard -> 4
        is CheckoutItem.LegalInfo -> 5
    }

    override fun onBindViewHolder(
        holder: ReviewOrderItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first CheckoutEvent among the payloads is used. An empty payload list, or one
        // that holds no CheckoutEvent, falls back to NoOpEvent, which means a full bind.
        var event = payloads.filterIsInstance<CheckoutEvent>().firstOrNull() ?: CheckoutEvent.NoOpEvent
        var item = getItem(position)
        // Each branch casts the item to the subtype that getItemViewType paired with this holder's
        // view type, so the casts hold only while both mappings stay in step.
        when (holder) {
            is FilledViewHolder -> {
                item = item as CheckoutItem.TypedCheckoutItem.Filled
                with(holder.binding) {
                    rootLayout.isEnabled = item.enabled
                    title.text = item.title
                    subtitle1.text = item.description1
                    // The optional second line is hidden with GONE when absent. A recycled row
                    // therefore cannot show text left over from an earlier item, although that
                    // text is not cleared.
                    item.description2?.let {
                        subtitle2.text = it
                        subtitle2.visibility = View.VISIBLE
                    } ?: run { subtitle2.visibility = View.GONE }
                    // The start icon follows the same rule: coil loads it when present, and the
                    // view is GONE when it is null.
                    item.startIcon?.let {
                        startIcon.load(it)
                        startIcon.visibility = View.VISIBLE
                    } ?: run { startIcon.visibility = View.GONE }
                    // The click listener is replaced on every bind, so a recycled row reports the
                    // item it currently shows rather than the one it was created for.
                    rootLayout.setOnClickListener { holder.listener?.invoke(item) }
                }
            }

            is UnfilledViewHolder -> {
                item = item as CheckoutItem.TypedCheckoutItem.Unfilled
                holder.binding.label.text = item.title
                holder.binding.rootLayout.isEnabled = item.enabled
                holder.binding.rootLayout.setOnClickListener { holder.listener?.invoke(item) }
            }

            is ErroredViewHolder -> {
                item = item as CheckoutItem.TypedCheckoutItem.Errored
                with(holder.binding) {
                    priceText.text = item.title
                    titleText.text = item.description1
                    // These two separate checks have the same effect as the let/run pair in the
                    // Filled branch: shown with text when description2 is set, GONE when it is
                    // null.
                    item.description2?.let {
                        subtitleText.text = it
                        subtitleText.visibility = View.VISIBLE
                    }
                    if (item.description2 == null) {
                        subtitleText.visibility = View.GONE
                    }
                    rootLayout.isEnabled = item.enabled
                    rootLayout.setOnClickListener { holder.listener?.invoke(item) }
                }
            }

            is LegalInfoViewHolder -> {
                item = item as CheckoutItem.LegalInfo
                // NoOpEvent rebuilds the whole legal block. A MarketingOptIn event only sets the
                // checkbox and keeps the spans and texts from the last full bind.
                when(event) {
                    CheckoutEvent.NoOpEvent -> {
                        // These casts throw ClassCastException if the binding's views are not of
                        // the expected widget types.
                        val textView = holder.binding.fourthView as MaterialTextView 
                        textView.setLinkTextColor(textView.resources.getColor(R.color.colorOnBackground, null))
                        // LinkMovementMethod makes the URL spans added below respond to taps.
                        // Without it they would only be drawn in the link color.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        val legalInfoDescription = (item as CheckoutItem.LegalInfo).buyNowAcknowledgement
                        // A new SpannableString is built from the plain acknowledgement text on
                        // every full bind, so spans from an earlier item never carry over.
                        val spannableString = SpannableString(legalInfoDescription)

                        // Site documents are matched at the first occurrence of their name
                        // (indexOf = true) and retailer documents at the last. In a text that says
                        // "Privacy Policy" twice, the first occurrence links to the site policy
                        // and the second to the retailer policy.
                        with(item.lystTermsAndConditions) {
                            holder.addLinkSpan(spannableString, url, name, true)
                        }
                        with(item.lystPrivacyPolicy) {
                            holder.addLinkSpan(spannableString, url, name, true)
                        }
                        with(item.retailerTermsAndConditions) {
                            holder.addLinkSpan(spannableString, url, name, false)
                        }
                        with(item.retailerPrivacyPolicy) {
                            holder.addLinkSpan(spannableString, url, name, false)
                        }
                        with(item.retailerShippingPolicy) {
                            holder.addLinkSpan(spannableString, url, name, false)
                        }
                        with(item.retailerReturnsPolicy) {
                            holder.addLinkSpan(spannableString, url, name, false)
                        }

                        (holder.binding.fourthView as MaterialTextView).text = spannableString
                        (holder.binding.thirdView as CheckBox).apply {
                            isChecked = item.optInMarketing
                            visibility =  if (item.showOptInMarketing) View.VISIBLE else View.GONE
                        }
                        (holder.binding.firstView as MaterialTextView).text = item.marketingOptInText
                    }
                    is CheckoutEvent.MarketingOptIn -> {
                        (holder.binding.thirdView as CheckBox).apply {
                            // Only the checked state changes here; the label and the description
                            // keep what the last full bind set.
                            isChecked = (event as CheckoutEvent.MarketingOptIn).isChecked
                        }
                    }
                }
                // add listener
                (holder.binding.thirdView as CheckBox).apply {
                    // The listener is attached again on every bind, including MarketingOptIn
                    // payload binds. It reports the item captured in this bind together with the
                    // new state.
                    this.setOnCheckedChangeListener { _, isChecked -> holder.checkedState?.invoke(item, isChecked) }
                }

            }
            is ProductCardViewHolder -> {
                item = item as CheckoutItem.ProductCard
                with(holder.binding) {
                    productImage.load(item.imageUrl)
                    designerName.text = item.designerName
                    description.text = item.description
                    size.text = item.size
                    // With a sale price, the regular price is struck through and the sale price is
                    // shown. Without one, the strike bit is cleared by ANDing with its inverse, so
                    // other paint flags are kept and a recycled view loses the strike. salePrice
                    // is then hidden and emptied.
                    item.salePrice?.let {
                        price.apply {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // The same text appearance is applied in both branches, so the style
                            // of price does not depend on whether it is struck through.
                            setTextAppearance(R.style.TextAppearance_Lyst_DS_Subhead)
                            text = item.regularPrice
                        }
                        salePrice.visibility = View.VISIBLE
                        salePrice.text = it
                    } ?: run {
                        price.apply {
                            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            setTextAppearance(R.style.TextAppearance_Lyst_DS_Subhead)
                            text = item.regularPrice
                        }
                        salePrice.visibility = View.GONE
                        salePrice.text = null
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for the view type and looks up the required children in a fixed order.
     * missingId is set before each lookup, so the exception thrown at the end names the first id
     * that was not found. Some ids, such as the divider and the right icon, are only checked for
     * presence and are not kept in the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewOrderItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cases must match the numbers that getItemViewType returns.
        when (viewType) {
            1 -> {
                val itemView = inflater.inflate(R.layout.item_review_order_section_unfilled, parent, false)
                var missingId = R.id.reviewOrderItemDivider
                if (ViewFinder.findChildViewById(R.id.reviewOrderItemDivider, itemView) as View? != null) {
                    missingId = R.id.reviewOrderItemHelperText
                    if (ViewFinder.findChildViewById(R.id.reviewOrderItemHelperText, itemView) as MaterialTextView? != null) {
                        missingId = R.id.reviewOrderItemTitle
                        val title = ViewFinder.findChildViewById(R.id.reviewOrderItemTitle, itemView) as MaterialTextView?
                        if (title != null) {
                            missingId = R.id.reviewOrderRightIcon
                            if (ViewFinder.findChildViewById(R.id.reviewOrderRightIcon, itemView) as AppCompatImageView? != null) {
                                val rootLayout = LabelBinding(itemView as ConstraintLayout, title)
                                // itemListener is captured at creation time, not at bind time.
                                return UnfilledViewHolder(rootLayout, itemListener)
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null. getResourceName turns
                // the id into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            2 -> {
                val itemView = inflater.inflate(R.layout.item_review_order_section_filled, parent, false)
                var missingId = R.id.reviewOrderItemDivider
                if (ViewFinder.findChildViewById(R.id.reviewOrderItemDivider, itemView) as View? != null) {
                    missingId = R.id.reviewOrderItemFirstLineContainer
                    if (ViewFinder.findChildViewById(R.id.reviewOrderItemFirstLineContainer, itemView) as LinearLayout? != null) {
                        missingId = R.id.reviewOrderItemStartIcon
                        val startIcon = ViewFinder.findChildViewById(R.id.reviewOrderItemStartIcon, itemView) as ImageView?
                        if (startIcon != null) {
                            missingId = R.id.reviewOrderItemSubtitle1
                            val subtitle1 = ViewFinder.findChildViewById(R.id.reviewOrderItemSubtitle1, itemView) as TextView?
                            if (subtitle1 != null) {
                                missingId = R.id.reviewOrderItemSubtitle2
                                val subtitle2 = ViewFinder.findChildViewById(R.id.reviewOrderItemSubtitle2, itemView) as TextView?
                                if (subtitle2 != null) {
                                    missingId = R.id.reviewOrderItemTitle
                                    val title = ViewFinder.findChildViewById(R.id.reviewOrderItemTitle, itemView) as TextView?
                                    if (title != null) {
                                        missingId = R.id.reviewOrderRightIcon
                                        if (ViewFinder.findChildViewById(R.id.reviewOrderRightIcon, itemView) as ImageView? != null) {
                                            // The start icon, both subtitles and the title kept
                                            // here are the views the Filled bind writes to.
                                            val rootLayout = ReviewOrderFilledBinding(
                                                itemView as ConstraintLayout,
                                                startIcon,
                                                subtitle1,
                                                subtitle2,
                                                title
                                            )
                                            return FilledViewHolder(rootLayout, itemListener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the Unfilled case: it names the first missing id.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            3 -> {
                val itemView = inflater.inflate(R.layout.item_review_order_section_errored, parent, false)
                var missingId = R.id.reviewOrderItemDivider
                if (ViewFinder.findChildViewById(R.id.reviewOrderItemDivider, itemView) as View? != null) {
                    missingId = R.id.reviewOrderItemSubtitle1
                    val subtitle1 = ViewFinder.findChildViewById(R.id.reviewOrderItemSubtitle1, itemView) as MaterialTextView?
                    if (subtitle1 != null) {
                        missingId = R.id.reviewOrderItemSubtitle2
                        val subtitle2 = ViewFinder.findChildViewById(R.id.reviewOrderItemSubtitle2, itemView) as MaterialTextView?
                        if (subtitle2 != null) {
                            missingId = R.id.reviewOrderItemTitle
                            val title = ViewFinder.findChildViewById(R.id.reviewOrderItemTitle, itemView) as MaterialTextView?
                            if (title != null) {
                                missingId = R.id.reviewOrderRightIcon
                                if (ViewFinder.findChildViewById(R.id.reviewOrderRightIcon, itemView) as AppCompatImageView? != null) {
                                    val rootLayout = ThreeTextBinding(itemView as ConstraintLayout, subtitle1, subtitle2, title)
                                    // Errored rows get the same item listener as the other typed
                                    // rows.
                                    return ErroredViewHolder(rootLayout, itemListener)
                                }
                            }
                        }
                    }
                }
                // Reached only when a required Errored child view is missing.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            4 -> {
                // Product cards are built with no listener, and their bind sets no click handler.
                val itemView = inflater.inflate(R.layout.item_review_order_product_card, parent, false)
                var missingId = R.id.reviewOrderProductCardDesignerName
                val designerName = ViewFinder.findChildViewById(R.id.reviewOrderProductCardDesignerName, itemView) as MaterialTextView?
                if (designerName != null) {
                    missingId = R.id.reviewOrderProductCardProductDescription
                    val description = ViewFinder.findChildViewById(R.id.reviewOrderProductCardProductDescription, itemView) as MaterialTextView?
                    if (description != null) {
                        missingId = R.id.reviewOrderProductCardProductImageView
                        val productImage = ViewFinder.findChildViewById(R.id.reviewOrderProductCardProductImageView, itemView) as AppCompatImageView?
                        if (productImage != null) {
                            missingId = R.id.reviewOrderProductCardProductPrice
                            val price = ViewFinder.findChildViewById(R.id.reviewOrderProductCardProductPrice, itemView) as MaterialTextView?
                            if (price != null) {
                                missingId = R.id.reviewOrderProductCardProductSalePrice
                                val salePrice = ViewFinder.findChildViewById(R.id.reviewOrderProductCardProductSalePrice, itemView) as MaterialTextView?
                                if (salePrice != null) {
                                    missingId = R.id.reviewOrderProductCardSize
                                    val size = ViewFinder.findChildViewById(R.id.reviewOrderProductCardSize, itemView) as MaterialTextView?
                                    if (size != null) {
                                        val productCard = ReviewOrderProductCardBinding(
                                            productImage,
                                            itemView as ConstraintLayout,
                                            designerName,
                                            description,
                                            price,
                                            salePrice,
                                            size
                                        )
                                        // Returned only after all six card views were found.
                                        return ProductCardViewHolder(productCard)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required product card view is missing.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            5 -> {
                // The legal row needs the opt-in checkbox, its label and the terms description
                // text.
                val itemView = inflater.inflate(R.layout.item_review_order_legal_info, parent, false)
                var missingId = R.id.reviewOrderMarketingOptInCheckbox
                val checkBox = ViewFinder.findChildViewById(R.id.reviewOrderMarketingOptInCheckbox, itemView) as CheckBox?
                if (checkBox != null) {
                    missingId = R.id.reviewOrderMarketingOptInCheckboxLabel
                    val checkBoxLabel = ViewFinder.findChildViewById(R.id.reviewOrderMarketingOptInCheckboxLabel, itemView) as MaterialTextView?
                    if (checkBoxLabel != null) {
                        missingId = R.id.reviewOrderTacDescription
                        val tacDescription = ViewFinder.findChildViewById(R.id.reviewOrderTacDescription, itemView) as MaterialTextView?
                        if (tacDescription != null) {
                            val fourViews = FourViewsBinding(itemView as ConstraintLayout, checkBox, checkBoxLabel, tacDescription)
                            // fragmentHolder and checkedState are passed as they are at this
                            // moment; itemListener is not used for this row.
                            return LegalInfoViewHolder(fourViews, fragmentHolder, checkedState)
                        }
                    }
                }
                // Reached only when one of the three legal views is missing.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            else -> throw IllegalStateException("Unknown ViewType $viewType")
        }
    }

    /**
     * A full bind with no payloads goes through the payload overload with NoOpEvent, so in that
     * case the LegalInfo row is always rebuilt completely.
     */
    override fun onBindViewHolder(holder: ReviewOrderItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, listOf(CheckoutEvent.NoOpEvent))
    }

}
