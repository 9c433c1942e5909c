/*
 * Renders one buy option as a price card with store name, store information and size lists, price
 * and optional discount, best-offer and promotion labels, and a call-to-action button. The init
 * block inflates the layout into this ConstraintLayout and builds the binding. bind then pushes a
 * BuyOptionUi into the views through private setup helpers. Clicks go to onBestPriceCtaClicked,
 * with the bound option, and to onDontSeeYourSizeCtaClicked. Both are read only when the click
 * happens, so they can be assigned before or after bind.
 */
package com.dalterel.product_details.productDetails.components.best_price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import databinding.BestPriceCardBinding
import productcard.adapters.ItemSelectionListener
import productcard.adapters.Retryable
import productcard.adapters.SizeAdapter
import productcard.adapters.StoreInfoAdapter
import app.productdetails2.BuyOptionUi

class BestPriceCardView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: BestPriceCardBinding
    /**
     * Both adapters are created on first use and reused, so every later bind submits its lists to
     * the same adapter instances.
     */
    private val storeInformationAdapter by lazy { StoreInfoAdapter() }
    private val sizeAdapter by lazy { SizeAdapter() }

    /**
     * Null means the click does nothing.
     */
    internal var onBestPriceCtaClicked: ItemSelectionListener? = null
    internal var onDontSeeYourSizeCtaClicked: Retryable? = null

    init {
        // Passing this as the root attaches the inflated views as children, which is why each
        // lookup below searches this view.
        LayoutInflater.from(context).inflate(R.layout.product_details_best_price_card, this)
        // Binds the required views, failing with the id of the first one that is missing.
        binding = run {
            var missingId = R.id.priceCardAmount
            val priceCardAmount = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
            if (priceCardAmount != null) {
                missingId = R.id.priceCardAmountContainer
                // The amount container is only checked for presence; the binding has no field for
                // it.
                if (ViewBindings.findChildViewById<FlexboxLayout>(this, missingId) != null) {
                    missingId = R.id.priceCardAmountDiscount
                    val priceCardAmountDiscount = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                    if (priceCardAmountDiscount != null) {
                        missingId = R.id.priceCardAvailableSizesList
                        val priceCardAvailableSizesList = ViewBindings.findChildViewById<RecyclerView>(this, missingId)
                        if (priceCardAvailableSizesList != null) {
                            missingId = R.id.priceCardBestOfferLabel
                            val priceCardBestOfferLabel = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                            if (priceCardBestOfferLabel != null) {
                                missingId = R.id.priceCardCtaButton
                                val priceCardCtaButton = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                                if (priceCardCtaButton != null) {
                                    missingId = R.id.priceCardDontSeeYourSizeLabel
                                    val priceCardDontSeeYourSizeLabel =
                                        ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                                    if (priceCardDontSeeYourSizeLabel != null) {
                                        missingId = R.id.priceCardPromotionLabel
                                        val priceCardPromotionLabel =
                                            ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                                        if (priceCardPromotionLabel != null) {
                                            missingId = R.id.priceCardStoreInformationList
                                            val priceCardStoreInformationList =
                                                ViewBindings.findChildViewById<RecyclerView>(this, missingId)
                                            if (priceCardStoreInformationList != null) {
                                                missingId = R.id.priceCardStoreName
                                                val priceCardStoreName =
                                                    ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                                                if (priceCardStoreName != null) {
                                                    return@run BestPriceCardBinding(
                                                        priceCardAmount,
                                                        priceCardAmountDiscount,
                                                        priceCardAvailableSizesList,
                                                        priceCardBestOfferLabel,
                                                        priceCardCtaButton,
                                                        priceCardDontSeeYourSizeLabel,
                                                        priceCardPromotionLabel,
                                                        priceCardStoreInformationList,
                                                        priceCardStoreName
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached when any lookup returns null, and missingId still holds the id that
            // failed. For example, if only the discount view is absent, the message names
            // priceCardAmountDiscount.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        background = ContextCompat.getDrawable(context, R.drawable.product_details_section_background)
    }

    /**
     * Each call sets every field again and replaces both click handlers, so a card bound a second
     * time shows only the newer option.
     */
    fun bind(buyOptionUi: BuyOptionUi) {
        binding.run {
            setupInformation(buyOptionUi.storeInformation)
            setupSizes(buyOptionUi.storeSizes)
            setupBestOfferLabel(buyOptionUi.bestOfferLabel)
            val price = buyOptionUi.price
            val discountPrice = buyOptionUi.discountPrice
            priceCardAmount.text = price
            // With a discount, the regular price is struck through and the discount is shown next
            // to it. For example, price "100" with discount "80" shows a struck-through 100 and
            // then 80. A null discount shows a plain 100 and hides the discount view.
            priceCardAmount.paint.setStrikeThruText(discountPrice != null)
            priceCardAmountDiscount.isVisible = discountPrice != null
            priceCardAmountDiscount.text = discountPrice

            setupStoreName(buyOptionUi.storeName)
            setupPromotionLabel(buyOptionUi.promotionLabel)
            setupCtaLabel(buyOptionUi.purchaseFlowType)
            // These handlers capture this buyOptionUi, so a CTA click reports the option from the
            // latest bind.
            priceCardDontSeeYourSizeLabel.setOnClickListener { onDontSeeYourSizeCtaClicked?.retry() }
            priceCardCtaButton.setOnClickListener { onBestPriceCtaClicked?.onItemSelected(buyOptionUi) }
        }
    }

    private fun setupStoreName(storeName: String?) {
        binding.priceCardStoreName.text = storeName
    }

    /**
     * Null and empty lists both hide the list. The adapter is still attached and the list is still
     * submitted, null included.
     */
    private fun setupInformation(storeInformation: List<String>?) {
        binding.priceCardStoreInformationList.isVisible = storeInformation.isNullOrEmpty().not()
        binding.priceCardStoreInformationList.adapter = storeInformationAdapter
        storeInformationAdapter.submitList(storeInformation)
    }

    private fun setupSizes(storeSizes: List<String>?) {
        binding.priceCardAvailableSizesList.isVisible = storeSizes.isNullOrEmpty().not()
        binding.priceCardAvailableSizesList.adapter = sizeAdapter
        sizeAdapter.submitList(storeSizes)
    }

    /**
     * A null label only hides the view and leaves its earlier text, icon and colors in place.
     * Otherwise the icon goes at the start position, and the zeros put no drawable on the other
     * sides.
     */
    private fun setupBestOfferLabel(bestOfferLabel: BuyOptionUi.BestOfferLabel?) {
        binding.priceCardBestOfferLabel.run {
            isVisible = bestOfferLabel != null
            bestOfferLabel?.let {
                text = bestOfferLabel.value
                setCompoundDrawablesWithIntrinsicBounds(bestOfferLabel.iconDrawableRes, 0, 0, 0)
                background = ContextCompat.getDrawable(context, bestOfferLabel.backgroundRes)
                setTextColor(ContextCompat.getColorStateList(context, bestOfferLabel.textColorRes))
            }
        }
    }

    private fun setupPromotionLabel(promotionLabel: String?) {
        // Only null hides the label, so an empty string leaves it visible but blank.
        binding.priceCardPromotionLabel.isVisible = promotionLabel != null
        binding.priceCardPromotionLabel.text = promotionLabel
    }

    /**
     * This when is an expression without else, so it must cover every PurchaseFlowType subtype; a
     * new subtype needs a branch here. Both current branches show the type's ctaText.
     */
    private fun setupCtaLabel(purchaseFlow: BuyOptionUi.PurchaseFlowType) {
        binding.priceCardCtaButton.text = when (purchaseFlow) {
            is BuyOptionUi.PurchaseFlowType.CheckoutPurchase -> purchaseFlow.ctaText
            is BuyOptionUi.PurchaseFlowType.Affiliate -> purchaseFlow.ctaText
        }
    }
}
