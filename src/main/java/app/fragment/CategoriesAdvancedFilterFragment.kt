/*
 * Shows the category filter list for one product type and destination, both taken from the
 * fragment arguments. It is driven by a filter view model shared across the activity. Once the
 * view exists, it asks the view model to load filters and collects its state flow. Each state's
 * loading flag sets the progress indicator, and its category list goes into the adapter, while row
 * clicks go back to the view model. The collecting job is cancelled before the view is destroyed.
 */
package app.fragment

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import app.filters3.Destination
import kotlinx.coroutines.Job

class CategoriesAdvancedFilterFragment : HiltBaseFragment() {

    /**
     * The argument is read on first use, and that read throws if the argument was not supplied.
     */
    private val productType: String by lazy {
        arguments?.getString(PRODUCT_TYPE_ARGS)!!
    }

    private val filterType: Destination by lazy {
        arguments?.getParcelable<Destination>(TYPE_ARG)!!
    }

    companion object{
        const val PRODUCT_TYPE_ARGS = "PRODUCT_TYPE_ARGS"
        const val TYPE_ARG = "TYPE_ARG"
    }

    private val binding by viewBinding(BindingFactory)

     private val viewModel: FilterViewModel by activityViewModels()

    private val adapter = CategoryAdapter { filter, position ->
        viewModel.onCategoryClicked(position, filter)
    }

    private var stateJob: Job? = null

    override fun onDestroyView() {
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenStarted {
            viewModel.loadFilters(
                productType,
                filterType,
            )
        }

        // The job is kept so onDestroyView can cancel it. Each emission replaces the whole list
        // and redraws every row.
        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.filterStateFlow.collect { filterState ->
                binding.indicator.visibility = if (filterState.isLoading) View.VISIBLE else View.GONE
                adapter.categories = filterState.categoryAdvancedFilters
                adapter.notifyDataSetChanged()
            }
        }
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.recyclerView.adapter = adapter

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
