/*
 * Shows a bottom sheet that lists brands with an index bar, and wires its buttons and list clicks
 * to continuation objects that act on BrandFiltersViewModel. After the view is created, two jobs
 * collect state and events once the fragment is started, and a further launch starts the view
 * model's own work. The two collecting jobs are kept so that onDestroyView can cancel them. Close
 * and apply run in the view model's scope on its dispatcher, while clear and item toggles run
 * directly on the click.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.brands

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalterel.ui_binding.viewBinding
import app.filters.ui.BottomSheetExpandListener
import app.filters.ui.BrandFilterAdapter
import app.filters.ui.BrandListSetup
import app.filters.ui.HiltBrandFiltersSheet
import app.filters.ui.CancelClickedContinuation
import app.filters.ui.ClearClickedContinuation
import app.filters.ui.ApplyFiltersContinuation
import app.filters.ui.ListItemClickedContinuation
import app.filters.ui.LaunchContinuation
import app.filters.ui.ObserveEventsLambda
import app.filters.ui.ObserveStateLambda
import com.dalterel.feature_advanced_filters.databinding.BrandFiltersBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrandFiltersBottomSheetFragment : HiltBrandFiltersSheet() {

    val binding by viewBinding(BrandFiltersBottomSheetFragmentBinding::bind)
    val viewModel: BrandFiltersViewModel by viewModels()
    val adapter = BrandFilterAdapter()
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    override fun getTheme(): Int {
        return R.style.Theme_Lyst_AppBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetExpandListener(0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.brand_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        // lifecycleScope belongs to the fragment, not its view, so without these cancels the
        // collectors would outlive the view and each recreated view would add another pair.
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The continuation gets the negated isChecked, so a tap asks for the opposite of the
        // brand's current state.
        adapter.apply { clickListener = { brand -> ListItemClickedContinuation(!brand.isChecked, viewModel, brand).invoke() } }

        // Launching in viewModelScope ties the close work to the view model rather than to the
        // fragment's lifecycle scope.
        binding.brandFiltersHeader.closeButton.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { CancelClickedContinuation(viewModel).invoke() } }
        val footer = binding.brandFiltersFooter
        footer.secondaryButton.setOnClickListener { ClearClickedContinuation(viewModel).invoke() }
        footer.primaryButton.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { ApplyFiltersContinuation(viewModel).invoke() } }

        stateJob = lifecycleScope.launchWhenStarted { ObserveStateLambda(this@BrandFiltersBottomSheetFragment).observeState() }
        eventsJob = lifecycleScope.launchWhenStarted { ObserveEventsLambda(this@BrandFiltersBottomSheetFragment).observeEvents() }

        with(binding.brandFiltersList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BrandFiltersBottomSheetFragment.adapter
            // Colors and the font are passed as resource ids, while sizes are resolved to pixel
            // values with getDimension.
            setIndexBarColor(R.color.neutral_1)
            setIndexBarTextColor(R.color.black)
            setIndexTextSize(resources.getDimension(R.dimen.v1_body_text_size))
            setIndexBarCornerRadius(resources.getDimension(R.dimen.corner_radius_banner))
            setIndexBarWidth(resources.getDimension(R.dimen.all_brands_fast_scroller_index_bar_width))
            setIndexbarHorizontalMargin(resources.getDimension(R.dimen.sm))
            setIndexBarMarginBottom(resources.getDimension(R.dimen.sm))
            setIndexBarStrokeVisibility(false)
            setTypeface(R.font.suisse_intl_regular)
            setIndexBarListener(BrandListSetup(this@BrandFiltersBottomSheetFragment))
        }

        // Starts the view model's work on its own dispatcher
        lifecycleScope.launchWhenStarted {
            // The outer block only hands off to viewModelScope, so the work it starts belongs to
            // the view model, and each new view starts it once more after reaching STARTED.
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) { LaunchContinuation(model).invoke() }
        }
    }
}
