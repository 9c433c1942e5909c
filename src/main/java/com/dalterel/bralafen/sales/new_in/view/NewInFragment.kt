/*
 * Hosts the new-in screen. Once the fragment starts, it asks NewInViewModel to load. For each view
 * it binds the brands rail adapter, runs two observer coroutines, and reloads when the activity's
 * fragment manager delivers a "createUglSuccess" result. Filter changes open the advanced filters
 * screen through an injected navigator, and the result is passed to FeedViewModel. The observer
 * jobs belong to the view and are cancelled in onDestroyView.
 */
package com.dalterel.bralafen.sales.new_in.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.brand.BrandEntity
import app.filters2.AdvancedFilters
import app.disclaimer.DisclaimerLinkClickListener
import app.feed4.FeedCallbacks
import app.filters3.Destination
import app.navigation.Brand
import app.navigation2.AdvancedFiltersNavigator
import app.newin.di.NewInFragmentBase
import app.newin.di.ObserveEventsLambda
import app.newin.di.ObserveStateLambda
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.bralafen.R
import com.dalterel.bralafen.databinding.FragmentNewInBinding
import com.dalterel.ui_binding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import elrira.ItemAdapter

class NewInFragment : NewInFragmentBase(R.layout.fragment_new_in), FeedCallbacks {

    val viewModel: NewInViewModel by viewModels()
    val feedViewModel: FeedViewModel by viewModels()
    /**
     * When the binding is released, the recycler's adapter is cleared so that the fragment-scoped
     * adapter does not keep the destroyed view tree reachable.
     */
    val binding: FragmentNewInBinding by viewBinding(FragmentNewInBinding::bind, onUnbind = { it.newInBrandsRecycler.adapter = null })
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in each
     * onViewCreated.
     */
    val brandsAdapter = ItemAdapter(DisclaimerLinkClickListener(this))
    /**
     * The jobs are kept so onDestroyView can cancel them. They run in the fragment's
     * lifecycleScope, not the view's, so without cancelling, each new view would add another pair
     * of observers.
     */
    private var observeBrandsJob: Job? = null
    private var observeFeedJob: Job? = null

    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator
    /**
     * Registered as a property initializer because a launcher must exist before the fragment
     * starts. The feed's view model takes only a RESULT_OK with a non-null Intent, so cancels are
     * ignored.
     */
    private val filtersLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            feedViewModel.onFiltersResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation and suspends until the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.loadNewIn()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hooks the brands adapter up to the brands rail
        binding.newInBrandsRecycler.adapter = brandsAdapter

        observeBrandsJob = lifecycleScope.launchWhenStarted { ObserveStateLambda(this@NewInFragment)() }

        observeFeedJob = lifecycleScope.launchWhenStarted { ObserveEventsLambda(this@NewInFragment)() }

        // The listener is registered on the activity's fragment manager, scoped to this fragment's
        // lifecycle. A fragment manager keeps one listener per key, so registering again on view
        // recreation replaces the previous one.
        requireActivity().supportFragmentManager.setFragmentResultListener("createUglSuccess", this) { _, _ ->
            viewModel.loadNewIn()
        }
    }

    override fun onDestroyView() {
        observeBrandsJob?.cancel()
        observeFeedJob?.cancel()
        super.onDestroyView()
    }

    override fun onFiltersUpdated(filterViewType: Destination, activeFilters: List<AdvancedFilters>) {
        // Counts only Brand entries whose state is 1 in the current state snapshot. For example, a
        // rail of [Brand state 1, Brand state 3, placeholder, Brand state 1] passes 2. Before any
        // load the rail is empty, so 0 is passed.
        viewModel.stateFlow.value.brandsRail.filter { it is BrandEntity.Brand && it.state == 1 }.size.let {
            advancedFiltersNavigator.openAdvancedFilters(
                requireActivity(), filtersLauncher, ArrayList(activeFilters), filterViewType, it
            )
        }
    }

    /**
     * Feed events and sort key selections have no effect on this screen.
     */
    override fun onFeedEvent(brand: Brand) {
    }

    override fun onSortKeySelected(sortKey: String) {
    }
}
