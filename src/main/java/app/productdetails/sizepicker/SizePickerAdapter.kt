/*
 * Renders size options in a RecyclerView using two row layouts, one for each option subtype.
 * getItemViewType maps each option to a view type. onCreateViewHolder inflates the matching layout
 * and assembles its binding by hand. onBindViewHolder fills the row from the option and wires
 * clicks to the SizeClickListener. Rows are recycled, so each localized branch explicitly sets the
 * visibility of the views the other branch hides. List updates are diffed through ListAdapter with
 * SizeDiffCallback.
 */
package app.productdetails.sizepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import databinding.ItemLocalizedSelectSizeBinding
import app.binding2.ViewContainerBinding

internal class SizePickerAdapter(
    private val listener: SizeClickListener
) : ListAdapter<SizeOption, SizePickerViewHolder>(SizeDiffCallback) {

    /**
     * Callback for row clicks; each call passes the clicked view, its holder and the bound option.
     * onNotifyMeClicked fires only from the out-of-stock area of localized rows.
     */
    interface SizeClickListener {
        fun onSizeClicked(view: View, holder: SizePickerViewHolder, item: SizeOption)

        fun onNotifyMeClicked(view: View, holder: SizePickerViewHolder, item: SizeOption)
    }

    // View type 0 is a retailer size row, 1 a localized size row
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
                is SizeOption.RetailerSize -> 0
                is SizeOption.LocalizedSize -> 1
            }

    /**
     * The branch is chosen by holder type, which onCreateViewHolder derived from this position's
     * view type. The casts on item hold only while getItemViewType and onCreateViewHolder stay in
     * step.
     */
    override fun onBindViewHolder(holder: SizePickerViewHolder, position: Int) {
            val item = getItem(position)
            when {
                holder is RetailerSizeViewHolder -> {
                    // This cast statement throws ClassCastException if the item is not a
                    // RetailerSize.
                    item as SizeOption.RetailerSize
                    val isAvailable = item.inStock
                    (holder.binding.child as MaterialTextView).apply {
                        text = item.sizeText
                        isSelected = item.selected
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (isAvailable) R.color.text_primary else R.color.text_secondary
                            )
                        )
                        // Out-of-stock sizes get the secondary colour and a strikethrough.
                        // In-stock sizes get the primary colour with the strike cleared, which
                        // also resets a recycled row.
                        paint.isStrikeThruText = !isAvailable
                    }
                    (holder.binding.parent as ConstraintLayout).apply {
                        // Selection is set on both the text and the container, so both views
                        // report it.
                        isSelected = item.selected
                        // A fresh lambda is set on every bind so that it captures the current
                        // item; the listener receives the container as the view.
                        setOnClickListener { holder.listener.onSizeClicked(this@apply, holder, item) }
                    }
                }
                holder is LocalizedSizeViewHolder -> {
                    item as SizeOption.LocalizedSize
                    val isAvailable = item.inStock
                    // In-stock localized rows hide the notify-me area and show both size texts.
                    // Out-of-stock rows do the reverse.
                    if (isAvailable) {
                        holder.binding.localizedSelectSizeOutOfStockContainer.isGone = true
                        holder.binding.availableLocalizedSizeText.apply {
                            text = item.localizedSizeText
                            isSelected = item.selected
                            setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                            // This is cleared explicitly because a recycled row may still be
                            // struck through from the out-of-stock branch.
                            paint.isStrikeThruText = false
                        }
                        holder.binding.availableRetailerSizeText.apply {
                            isVisible = true
                            text = item.retailerSizeText
                            isSelected = item.selected
                        }
                        holder.binding.root.apply {
                            isSelected = item.selected
                            setOnClickListener { holder.listener.onSizeClicked(this@apply, holder, item) }
                        }
                    } else {
                        // Out-of-stock rows show only the localized text, struck through in the
                        // secondary colour.
                        holder.binding.availableRetailerSizeText.isGone = true
                        holder.binding.availableLocalizedSizeText.apply {
                            text = item.localizedSizeText
                            isSelected = item.selected
                            setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                            paint.isStrikeThruText = true
                        }
                        holder.binding.root.apply {
                            isSelected = item.selected
                            // Out-of-stock rows can still be clicked as sizes, separately from the
                            // notify-me area.
                            setOnClickListener { holder.listener.onSizeClicked(this@apply, holder, item) }
                        }
                        // isSizePinned drives the notify-me area. When it is true, the container
                        // and label are activated, the icon shows and the label reads as
                        // notification set. When it is false, the icon is hidden and the label
                        // offers notify me.
                        item.isSizePinned.let {
                            holder.binding.localizedSelectSizeOutOfStockContainer.apply {
                                isVisible = true
                                isActivated = it
                                // Tapping this area calls onNotifyMeClicked with the container as
                                // the view, instead of the row's size click.
                                setOnClickListener { holder.listener.onNotifyMeClicked(this@apply, holder, item) }
                            }
                            holder.binding.localizedSelectSizeOutOfStockIcon.isVisible = it
                            holder.binding.localizedSelectSizeOutOfStockLabel.apply {
                                isActivated = it
                                setText(
                                    if (it) {
                                        R.string.product_details_size_picker_item_notification_set
                                    } else {
                                        R.string.product_details_size_picker_item_notify_me
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * View type 0 inflates the retailer layout and view type 1 the localized layout. Required
     * children are looked up by id, and a missing one raises NullPointerException naming its
     * resource. Any other view type raises IllegalStateException through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizePickerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> {
                    // attachToRoot is false because RecyclerView attaches the item view itself.
                    val view = inflater.inflate(
                        R.layout.item_retailer_select_size,
                        parent,
                        false
                    )
                    val availableSizeText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.availableSizeText)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.availableSizeText))
                        )
                    // The inflated root must be a ConstraintLayout, because RetailerSizeViewHolder
                    // casts binding.parent to it.
                    val binding = ViewContainerBinding(availableSizeText, view as ConstraintLayout)
                    RetailerSizeViewHolder(binding, listener)
                }
                1 -> {
                    val view = inflater.inflate(
                        R.layout.item_localized_select_size,
                        parent,
                        false
                    )
                    // Id of the first required child that could not be found
                    var missingId = R.id.availableLocalizedSizeText
                    // Each lookup is nested inside the previous null check, and missingId is
                    // advanced before each one, so a failure leaves it on the first child not
                    // found. For example, if the container is found but the icon is not, the
                    // exception names localizedSelectSizeOutOfStockIcon.
                    val availableLocalizedSizeText =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.availableLocalizedSizeText)
                    if (availableLocalizedSizeText != null) {
                        missingId = R.id.availableRetailerSizeText
                        val availableRetailerSizeText =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.availableRetailerSizeText)
                        if (availableRetailerSizeText != null) {
                            missingId = R.id.localizedSelectSizeOutOfStockContainer
                            val outOfStockContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(
                                view,
                                R.id.localizedSelectSizeOutOfStockContainer
                            )
                            if (outOfStockContainer != null) {
                                missingId = R.id.localizedSelectSizeOutOfStockIcon
                                val outOfStockIcon = ViewBindings.findChildViewById<AppCompatImageView>(
                                    view,
                                    R.id.localizedSelectSizeOutOfStockIcon
                                )
                                if (outOfStockIcon != null) {
                                    missingId = R.id.localizedSelectSizeOutOfStockLabel
                                    val outOfStockLabel = ViewBindings.findChildViewById<MaterialTextView>(
                                        view,
                                        R.id.localizedSelectSizeOutOfStockLabel
                                    )
                                    if (outOfStockLabel != null) {
                                        val binding = ItemLocalizedSelectSizeBinding(
                                            view as ConstraintLayout,
                                            availableLocalizedSizeText,
                                            availableRetailerSizeText,
                                            outOfStockContainer,
                                            outOfStockIcon,
                                            outOfStockLabel
                                        )
                                        // Full success returns here, and every failed lookup falls
                                        // through to the throw below.
                                        return LocalizedSizeViewHolder(binding, listener)
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                else -> { error("Unknown ViewType $viewType") }
            }
        }
}
