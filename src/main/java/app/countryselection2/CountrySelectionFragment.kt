/*
 * Hosts the country list and starts the view model's first-launch work once the fragment is
 * started. After the view exists, it collects two view-model flows while started: state sets the
 * action bar title, submits the rows and toggles the progress indicator, and events show a
 * snackbar or pop the back stack. Both collector jobs are cancelled in onDestroyView so they do
 * not outlive the view binding.
 */
package app.countryselection2

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.snackbar.Snackbar
import com.dalterel.account.countrySelection.view.CountrySelectionViewModel
import com.dalterel.account.databinding.FragmentCountrySelectionBinding
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job

class CountrySelectionFragment : BaseCountrySelectionFragment() {
    companion object

    /**
     * The fragment itself is the store owner, so the view model is scoped to this fragment and
     * built with its default factory and creation extras.
     */
    private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: CountrySelectionViewModel by createViewModelLazy(
        CountrySelectionViewModel::class,
        { storeOwner.viewModelStore },
        {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    private val binding: FragmentCountrySelectionBinding by viewBinding(FragmentCountrySelectionBinding::bind)

    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    private val adapter = CountryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate rather than onViewCreated, so a new view on the same fragment
        // instance does not repeat it; the call waits until the fragment is STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.doOnCountrySelectionFirstLaunch()
        }
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button pops this fragment only when a back-stack entry exists; returning
            // false otherwise leaves the press to the activity.
            return if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
                true
            } else {
                false
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Assigned before the adapter is attached below, so holders created from then on receive
        // this listener.
        adapter.clickHandler = CountryItemListener(this)

        eventsJob = lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is CountrySelectionEvent.SnackBarError -> {
                        Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).show()
                    }
                    is CountrySelectionEvent.NavigateBack -> parentFragmentManager.popBackStack()
                }
            }
        }

        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                (activity as AppCompatActivity).supportActionBar?.title = state.screenTitle
                adapter.submitList(state.countries)
                // INVISIBLE rather than GONE keeps the indicator's space in the layout when
                // loading ends.
                binding.accountCountrySelectionProgress.visibility =
                    if (state.isLoading) View.VISIBLE else View.INVISIBLE
            }
        }

        binding.countriesRecyclerView.adapter = adapter
    }
}
