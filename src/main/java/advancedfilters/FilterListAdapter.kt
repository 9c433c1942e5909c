/*
 * Renders one of two lists from a single adapter, advanced filter title rows or buy-option cards,
 * fixed by the constructor used. The stored view type, not the per-position one, chooses
 * inflation, binding and diffing, so one instance never mixes kinds. Child views are looked up by
 * ID by hand, and a missing one fails at once with an exception naming the resource.
 */
package advancedfilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.allstores.AllStoresViewHolder
import app.productdetails2.BuyOptionUi
import app.ui.binding.DividerRowBinding
import app.ui.binding.ViewPairBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.components.best_price.BestPriceCardView
import productcard.adapters.ItemSelectionListener

/**
 * listener holds a (String) -> Unit for filter rows or an ItemSelectionListener for buy options,
 * and is cast to the matching type where it is used.
 */
internal class FilterListAdapter private constructor(
    private val viewType: Int,
    var listener: Any?
) : ListAdapter<Any, RecyclerView.ViewHolder>(FilterDiffCallback(viewType)) {

    // Buy options list; the listener is assigned afterwards
    constructor() : this(1, null)

    /**
     * Filter list: the callback receives the tapped row's value string.
     */
    constructor(listener: (String) -> Unit) : this(ActiveFilterViewHolder.AdvancedFilterType, listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter's own viewType; the parameter of the same name is ignored.
        return when (this.viewType) {
            ActiveFilterViewHolder.AdvancedFilterType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_advanced_filter_title, parent, false)
                val activeFilters = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.activeFilters)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.activeFilters)
                    )
                val filterName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.filterName)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.filterName)
                    )
                // The inflated root must be a LinearLayoutCompat, or this cast throws.
                val binding = DividerRowBinding(view as LinearLayoutCompat, activeFilters, filterName)
                ActiveFilterViewHolder(
                    binding,
                    listener as (String) -> Unit
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.all_stores_buy_options_item, parent, false)
                val bestPriceCard = ViewBindings.findChildViewById<BestPriceCardView>(view, R.id.buyOptionsBestPriceCard)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.buyOptionsBestPriceCard)
                    )
                // The inflated root must be a ConstraintLayout for this cast to succeed.
                val binding = ViewPairBinding(view as ConstraintLayout, bestPriceCard)
                AllStoresViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            ActiveFilterViewHolder.AdvancedFilterType -> {
                with(holder as ActiveFilterViewHolder) {
                    val item = getItem(position) as Filters
                    // A count of 3 shows the formatted count string filled with 3; a count of 0
                    // hides the title so only the filter name shows.
                    if (item.count > 0) {
                        binding.title.visibility = View.VISIBLE
                        binding.title.text =
                            itemView.context.getString(R.string.advanced_filter_count, item.count)
                    } else {
                        binding.title.visibility = View.GONE
                    }
                    (binding.divider as MaterialTextView).text = item.filterName
                    // The click listener is replaced on every bind, so a recycled row always
                    // reports its current item's value.
                    binding.container.setOnClickListener {
                        listener(item.value)
                    }
                }
            }

            else -> {
                with(holder as AllStoresViewHolder) {
                    // The card's CTA callback is set before bind from whatever listener the
                    // adapter holds at that moment, which may still be null.
                    val item = getItem(position) as BuyOptionUi
                    (binding.rightView as BestPriceCardView).onBestPriceCtaClicked = (this@FilterListAdapter.listener as ItemSelectionListener?)
                    (binding.rightView as BestPriceCardView).bind(item)
                }
            }
        }
    }
}
