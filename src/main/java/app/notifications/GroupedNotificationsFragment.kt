/*
 * Shows grouped notifications in a RecyclerView and turns view-model actions into navigation or
 * scrolling. On view creation it attaches the adapter and starts two jobs gated on the started
 * state: a GroupedNotificationsStateJob built from this fragment, and a collector of
 * viewModel.actions. It then wires the two header text views to the view model and asks the view
 * model to refresh the count and load. The jobs are kept in fields so onDestroyView can cancel
 * them. The lateinit navigators must be set before any navigation action arrives.
 */
package app.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.home.items.MixedListAdapter
import app.internal.MultiListener
import app.login.MenuAndFragmentListener
import app.notifications5.NotificationsNavigator
import productdetails.ProductDetailsNavigator
import app.pritato.NavigationClickListener
import com.dalterel.home.databinding.FragmentGroupedNotificationsBinding
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ktx.findNavController
import ktx.viewModelScope

class GroupedNotificationsFragment : GroupedNotificationsBaseFragment() {
    lateinit var productDetailsNavigator: ProductDetailsNavigator

    lateinit var notificationsNavigator: NotificationsNavigator

    internal val adapter = MixedListAdapter(1)
    private var eventsJob: Job? = null
    private var stateJob: Job? = null

    /**
     * When the binding is unbound, the recycler's adapter is set to null, so the recycler stops
     * referencing the adapter, a fragment field that outlives the view.
     */
    private val binding by viewBinding(FragmentGroupedNotificationsBinding::bind, onUnbind = { it.groupedNotificationsRecycler.adapter = null })
    private val viewModel: GroupedNotificationsViewModel by viewModels()

    override fun onDestroyView() {
        // Both jobs are cancelled before super.onDestroyView so neither keeps running against a
        // destroyed view; the next onViewCreated stores fresh jobs in these fields.
        eventsJob?.cancel()
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groupedNotificationsRecycler.adapter = adapter

        stateJob = fragmentScope.launchWhenStarted(
            GroupedNotificationsStateJob(this)
        )

        // Each action becomes a navigator call using this fragment's nav controller, or a scroll
        // of the recycler; an unset lateinit navigator throws here.
        eventsJob = fragmentScope.launchWhenStarted {
            viewModel.actions.collect { action ->
                when (action) {
                    is GroupedNotificationsViewModel.Action.OpenNotificationsList -> notificationsNavigator.navigateToNotifications(
                        navController = findNavController(),
                        originFeedType = action.originFeedType
                    )

                    is GroupedNotificationsViewModel.Action.OpenProductDetailsFromNotifications -> productDetailsNavigator.openProductDetailsFromFeed(
                        navController = findNavController(),
                        productSlug = action.slug,
                        originFeedType = action.originFeedType,
                        referrerFeedType = action.referrerFeedType
                    )

                    is GroupedNotificationsViewModel.Action.ScrollNotificationsList -> {
                        binding.groupedNotificationsRecycler.scrollToPosition(action.position)
                    }
                }
            }
        }

        binding.root.setOnClickListener(NavigationClickListener(this, 1))

        adapter.apply {
            host = MenuAndFragmentListener(this@GroupedNotificationsFragment)
            listener = MultiListener(this@GroupedNotificationsFragment)
        }

        binding.run {
            showAllNotificationsTextView.setOnClickListener {
                viewModel.onNotificationHeaderClick()
            }
            clearAllNotificationsTextView.setOnClickListener {
                viewModel.onClearAllClick()
            }
        }

        // refreshNotificationsCount runs directly, while load is only launched on the view model's
        // dispatcher, so view setup does not wait for it.
        viewModel.run {
            refreshNotificationsCount()
            viewModelScope.launch(dispatcher) { load() }
        }
    }

    fun getBinding2() = binding

    @JvmName("requireViewModel")
    fun getViewModel() = viewModel

    companion object
}
