/*
 * Shows the filter screen and sends its toggle taps, price slider changes, list clicks and toolbar
 * taps to an activity-scoped view model, then passes it the destination from the arguments once
 * started. State comes back through observeState in a collecting job that onDestroyView cancels.
 */
package advancedfilters


import app.filters2.AdvancedFilters
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.filters3.Destination
import com.dalterel.lystapp.R
import com.dalterel.feature_advanced_filters.databinding.FragmentFilterBinding
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class FilterFragment : HiltFilterFragment() {
    val binding by viewBinding(FragmentFilterBinding::bind)

    /**
     * Read lazily on first use; throws if the fragment was created without a Destination under
     * TYPE_ARG.
     */
    private val typeArgument: Destination by lazy {
        arguments?.getParcelable<Destination>(TYPE_ARG)!!
    }

    private var collectJob: Job? = null

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    val viewModel: FilterViewModel by activityViewModels()

    /**
     * Row clicks forward the clicked filter's value string straight to the view model.
     */
    internal val adapter: FilterListAdapter =
        FilterListAdapter {
            viewModel.onFilterClicked(it)
        }

    override fun onDestroyView() {
        collectJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.freeShippingToggleView.setOnClickListener {
            viewModel.onFreeShippingChanged()
        }
        binding.saleItemToggleView.setOnClickListener {
            viewModel.onSaleChanged()
        }

        binding.priceRangeSlider.addOnChangeListener(PriceRangeSliderListener(this))
        binding.priceRangeSlider.addOnSliderTouchListener(RangeSliderListener(this))
        // Collection runs only while the lifecycle is at least started, and the job is kept so
        // view teardown can cancel it.
        collectJob = lifecycleScope.launchWhenStarted {
            observeState()
        }
        binding.advancedFiltersRecyclerView.adapter = adapter
        binding.filterToolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        binding.filterToolbarTitleTextView.setOnClickListener {
            viewModel.onResetPressed()
        }
        this.lifecycleScope.launchWhenStarted {
            viewModel.onInitialType(typeArgument)
        }
    }

    companion object {
        const val TYPE_ARG = "TYPE_ARG"
    }
}
