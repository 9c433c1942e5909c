/*
 * Shows a bottom sheet with a four-column grid of colour swatches the user can toggle, plus a
 * toolbar and two buttons, all backed by a view model scoped to this fragment. A tap on a swatch
 * builds a new colour list with that colour's checked flag flipped and passes it to updateState.
 * Button actions and the first load run in viewModelScope on the view model's dispatcher. The
 * state and event collectors start once the fragment is STARTED, and their jobs are kept so that
 * onDestroyView can stop them.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filters2.AdvancedFilters
import app.home.items.FilterListItem
import bottomsheet.BottomSheetShowListener
import bottomsheet.TorlaViaBottomSheetBase
import bottomsheet.ObserveEventsCollector
import bottomsheet.ObserveStateCollector
import torlavia.applyFilters
import torlavia.cancel
import torlavia.clear
import torlavia.launchColorV1Filters
import com.dalterel.feature_advanced_filters.databinding.ColorV1FiltersBottomSheetFragmentBinding
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ColorV1FiltersBottomSheetFragment : TorlaViaBottomSheetBase() {

    override fun getTheme() = R.style.Theme_Lyst_AppBottomSheetDialogTheme

    val binding by viewBinding(ColorV1FiltersBottomSheetFragmentBinding::bind)

    /**
     * ownerProducer returns the fragment, so the view model belongs to this sheet and not to the
     * activity.
     */
    val viewModel: ColorV1FiltersViewModel by viewModels(ownerProducer = { this })

    /**
     * Kept so onDestroyView can cancel the collectors. lifecycleScope follows the fragment, not
     * its view, so without this they would outlive the view, and a recreated view would start a
     * second pair.
     */
    private var stateJob: Job? = null
    private var eventJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.color_v1_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Reads the state at tap time and flips isChecked on every colour whose data equals
            // the tapped one, keeping the title. For example, [Red off, Blue on] with a tap on Red
            // gives [Red on, Blue on].
            adapter.colourListener = { item ->
                val state = viewModel.stateFlow.value
                viewModel.updateState(state.title, state.colors.map { if (it.data == item.data) it.withChecked(!it.isChecked) else it })
            }

            toolbar.toolbar.setOnClickListener { viewModel.clear() }

            // The main button runs cancel and the secondary one runs applyFilters, each in
            // viewModelScope rather than in a scope tied to this view.
            cta.btCtaMainCta.setOnClickListener {
                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.cancel() }
            }
            cta.btCtaSecondaryCta.setOnClickListener {
                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.applyFilters() }
            }
        }

        stateJob = lifecycleScope.launchWhenStarted { ObserveStateCollector(this@ColorV1FiltersBottomSheetFragment).observe(this) }

        eventJob = lifecycleScope.launchWhenStarted { ObserveEventsCollector(this@ColorV1FiltersBottomSheetFragment).observe(this) }

        with(binding.colorValueList) {
            // Four swatches per row, so ten colours fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this.context, 4)
            // Qualified because inside this block a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@ColorV1FiltersBottomSheetFragment.adapter
        }

        // Starts the view model's work in its own scope on its dispatcher
        lifecycleScope.launchWhenStarted {
            // Runs again each time a view is created and reaches STARTED. The inner job belongs to
            // viewModelScope, so cancelling lifecycleScope does not stop it.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.launchColorV1Filters() }
        }
    }

    internal val adapter = ColoursAdapter()

    /** The colours as a grid of swatches with their names; a tap hands the colour to [colourListener]. */
    class ColoursAdapter : RecyclerView.Adapter<ColoursAdapter.Holder>() {
        var colourListener: ((FilterListItem.ColorListItem<AdvancedFilters>) -> Unit)? = null
        private var items: List<FilterListItem.ColorListItem<AdvancedFilters>> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val container: View = view.findViewById(R.id.filterColorContainer)
            val swatch: View = view.findViewById(R.id.filterColorImageView)
            val name: android.widget.TextView = view.findViewById(R.id.filterColorText)
        }

        // Every element must be a ColorListItem. The cast is unchecked, so a wrong element only
        // fails once it is bound. Each call replaces the whole list and redraws every row.
        @Suppress("UNCHECKED_CAST")
        fun submitList(colours: List<FilterListItem<AdvancedFilters>>) {
            items = colours as List<FilterListItem.ColorListItem<AdvancedFilters>>
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.colour_filter_item, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.name.text = item.label
            holder.swatch.background = ContextCompat.getDrawable(holder.itemView.context, item.imageResource)
            // The container and the label both take the checked flag as their selected state.
            holder.container.isSelected = item.isChecked
            holder.name.isSelected = item.isChecked
            // Set again on each bind so that a recycled holder reports the item it now shows.
            holder.itemView.setOnClickListener { colourListener?.invoke(item) }
        }
    }
}
