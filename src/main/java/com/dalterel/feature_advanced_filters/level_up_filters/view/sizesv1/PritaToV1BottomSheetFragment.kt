/*
 * Shows the new filter UI's sizes as a three-column grid in a bottom sheet and routes its buttons
 * to coroutine classes that act on PritaToV1ViewModel. A tap on a size rebuilds the view model's
 * size list with that size's checked flag flipped. The adapter lives as long as the fragment and
 * is attached to each new view in onViewCreated. The two observer jobs started there are cancelled
 * in onDestroyView.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters2.AdvancedFilters
import app.gartenix.BaseBottomSheetDialogFragment
import app.home.items.FilterListItem
import app.ui.binding.SizeFilterItemBinding
import com.dalterel.feature_advanced_filters.databinding.PritaToV1BottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pritato.ApplyFiltersCoroutine
import pritato.BackClickedCoroutine
import pritato.BottomSheetShowListener
import pritato.CancelClickedCoroutine
import pritato.ClearClickedCoroutine
import pritato.EventsObserverCoroutine
import pritato.StateObserverCoroutine
import pritato.onLaunch

/**
 * The size sheet of the new filter UI (size_filters_v1_nav_graph), opened from a feed's size pill:
 * a grid of sizes, a tapped size checked or unchecked; apply hands the checked sizes to the feed.
 */
class PritaToV1BottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Unbinding sets the grid's adapter to null. Because the adapter field outlives each view,
     * this stops a discarded RecyclerView from staying registered with it.
     */
    val binding by viewBinding(PritaToV1BottomSheetFragmentBinding::bind, onUnbind = { it.sizeFilterRecyclerView.adapter = null })

    val viewModel: PritaToV1ViewModel by viewModels()

    /** Kept by the fragment, so it survives a new view and is attached again in onViewCreated. */
    val adapter = SizesAdapter { item ->
        val state = viewModel.stateFlow.value
        // Builds a new list in which only sizes whose data value equals the tapped item's are
        // flipped, and keeps the title. With S checked and M unchecked, tapping M gives S and M
        // both checked, and tapping M again unchecks it. The state is read at tap time, so an item
        // from an older bind still toggles the current entry.
        viewModel.updateState(state.title, state.sizes.map { if (it.data.value == item.data.value) it.withChecked(!it.isChecked) else it })
    }

    /**
     * Held so that onDestroyView can cancel them. lifecycleScope follows the fragment, not its
     * view, so without this each new view would add another pair of observers.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    override fun getTheme(): Int = R.style.Theme_Lyst_AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.size_v1_filters_bottom_sheet_fragment, container, false)

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        with(binding) {
            // Back, cancel and apply run in the view model's scope on its dispatcher, which
            // outlives the view. Clear runs directly on the main thread inside the click handler.
            sizeFilterHeader.headerBack.setOnClickListener { model.viewModelScope.launch(model.dispatcher) { BackClickedCoroutine(model).run() } }
            sizeFilterHeader.headerClear.setOnClickListener { ClearClickedCoroutine(model).run() }
            sizeFilterButtons.cancelButton.setOnClickListener { model.viewModelScope.launch(model.dispatcher) { CancelClickedCoroutine(model).run() } }
            sizeFilterButtons.applyButton.setOnClickListener { model.viewModelScope.launch(model.dispatcher) { ApplyFiltersCoroutine(model).run() } }
            // Three columns: seven sizes lay out as rows of 3, 3 and 1.
            sizeFilterRecyclerView.layoutManager = GridLayoutManager(context, 3)
            sizeFilterRecyclerView.adapter = adapter
        }
        stateJob = lifecycleScope.launchWhenStarted { StateObserverCoroutine(this@PritaToV1BottomSheetFragment).run() }
        eventsJob = lifecycleScope.launchWhenStarted { EventsObserverCoroutine(this@PritaToV1BottomSheetFragment).run() }
        // Launched once per created view, after the fragment first reaches started. The inner
        // launch runs in viewModelScope and is not kept in a job, so onDestroyView does not cancel
        // it.
        lifecycleScope.launchWhenStarted { model.viewModelScope.launch(model.dispatcher) { model.onLaunch() } }
    }

    /** The sizes as a grid of size items; a tap hands the size to [onSizeClicked]. */
    class SizesAdapter(private val onSizeClicked: (FilterListItem.SizeListItem<AdvancedFilters>) -> Unit) :
        RecyclerView.Adapter<SizesAdapter.Holder>() {
        private var items: List<FilterListItem.SizeListItem<AdvancedFilters>> = emptyList()

        class Holder(val binding: SizeFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The list is kept as passed, not copied, and every row is rebound.
         */
        fun setItems(sizes: List<FilterListItem.SizeListItem<AdvancedFilters>>) {
            items = sizes
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SizeFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.sizeItem.title = item.label
            holder.binding.sizeItem.setSizeSelected(item.isChecked)
            holder.binding.root.setOnClickListener { onSizeClicked(item) }
        }
    }
}
