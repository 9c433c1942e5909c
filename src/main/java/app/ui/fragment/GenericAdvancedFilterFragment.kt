/*
 * Shows the generic advanced filters for the filter type and destination passed in the fragment
 * arguments. When the view is created, it asks the activity-scoped FilterViewModel to load them.
 * While the fragment is started, it collects the model's state flow, showing or hiding the
 * progress indicator and passing each filter list to a GenericFilterAdapter. The collecting job is
 * kept so that onDestroyView can stop it before the view binding is released.
 */
package app.ui.fragment

import account.state.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.filters3.Destination
import app.internal.MultiListener
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding
import com.dalterel.feature_advanced_filters.databinding.FragmentGenericAdvancedFilterBinding
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.Job

class GenericAdvancedFilterFragment : AdvancedFilterFragment() {

    /**
     * Read from the arguments on first access, which throws a NullPointerException if the
     * arguments or the "TYPE_ARG" entry are missing.
     */
    private val productType by lazy {
        arguments?.getParcelable<Destination>("TYPE_ARG")!!
    }

    /**
     * Follows the same rule as productType, keyed by "PRODUCT_TYPE_ARGS".
     */
    private val filterType by lazy {
        arguments?.getString("PRODUCT_TYPE_ARGS")!!
    }

    // Detaches the fragment-scoped adapter when the view goes, so it does not hold on to the old
    // RecyclerView.
    private val binding by viewBinding(BindingFactory, onUnbind = { it.advancedFiltersRecyclerView.adapter = null })
    private var stateJob: Job? = null

    val viewModel: FilterViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its last items
     * until the next emission.
     */
    private val adapter = GenericFilterAdapter(listener = MultiListener(this))

    override fun onDestroyView() {
        // Cancelled before super so the collector cannot write to the binding after it is unbound.
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadGenericFilters(filterType, productType)
        stateJob = fragmentScope.launchWhenStarted {
            viewModel.filterStateFlow.collect {
                binding.filterProgressIndicator.isVisible = it.isLoading

                adapter.apply {
                    items = it.genericAdvancedFilters
                    // Each emission replaces the whole list, so every visible row is rebound.
                    notifyDataSetChanged()
                }
            }
        }


        binding.advancedFiltersRecyclerView.adapter = adapter

        binding.advancedFilterToolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener(ClickDispatcher(this@GenericAdvancedFilterFragment, 1))
        }
    }

    companion object {
    }

    object BindingFactory : (View) -> FragmentGenericAdvancedFilterBinding {
        override fun invoke(view: View) = FragmentGenericAdvancedFilterBinding.bind(view)
    }
}
