/*
 * Shows the notifications list and wires it to the view model. A load is requested once the
 * fragment starts. While the view exists, two coroutines collect from the view model: state
 * updates drive the swipe-refresh spinner, the empty-state layout and the adapter list, and error
 * messages appear as a Snackbar. Pull-to-refresh starts another load, and the adapter's
 * notification and link clicks go to the injected navigator. Both collection jobs are stored so
 * onDestroyView can cancel them.
 */
package com.dalterel.notifications.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.notifications.databinding.FragmentNotificationsBinding
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import navigation.Navigator
import notificationsui.NotificationsAdapter
import app.notifications2.NotificationsMessage
import app.notifications2.NotificationsFragmentBase
import notifications3.setupWithAdapter

@AndroidEntryPoint
class NotificationsFragment : NotificationsFragmentBase(R.layout.fragment_notifications) {
    @Inject
    lateinit var navigator: Navigator

    /**
     * Held so the collectors started in onViewCreated can be cancelled in onDestroyView, because
     * lifecycleScope belongs to the fragment and outlives its view.
     */
    private var collectStateJob: Job? = null
    private var collectEventsJob: Job? = null

    private val viewModel: NotificationsViewModel by viewModels()
    private val binding by viewBinding(FragmentNotificationsBinding::bind)
    private val notificationsAdapter: NotificationsAdapter = NotificationsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so a view recreated from the back stack
        // does not trigger another load; the block waits until the fragment is started.
        lifecycleScope.launchWhenStarted {
            viewModel.refreshNotifications()
        }
    }

    override fun onDestroyView() {
        collectStateJob?.cancel()
        collectEventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectEventsJob = lifecycleScope.launchWhenStarted {
            viewModel.events.collect { message ->
                if (message is NotificationsMessage.ErrorMessage) {
                    Snackbar.make(binding.root, message.error, Snackbar.LENGTH_LONG).show()
                }
            }
        }
        collectStateJob = lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                binding.notificationsSwipeRefresh.isRefreshing = state.isLoading
                binding.emptyNotificationLayout.root.isVisible = state.showEmptyState
                notificationsAdapter.submitList(state.notifications)
            }
        }
        binding.notificationsSwipeRefresh.setOnRefreshListener {
            viewModel.refreshNotifications()
        }
        notificationsAdapter.onNotificationClick = { notification ->
            navigator.openNotification(notification)
        }
        notificationsAdapter.onLinkClick = { notification ->
            navigator.openLink(notification)
        }
        val notificationsRecycler = binding.notificationsRecycler
        notificationsRecycler.setupWithAdapter(notificationsAdapter)
    }
}
