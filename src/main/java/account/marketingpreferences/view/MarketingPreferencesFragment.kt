/*
 * Shows the marketing preference list and keeps it in step with the view model: one collector
 * pushes each state's list into the adapter, and another turns one-off events into error, retry
 * and dialog changes. A tap asks the view model whether notification permission is needed, and
 * only then raises a system request whose outcome goes to a handler. Collectors start in
 * onViewCreated and are cancelled in onDestroyView, while the adapter and requester last as long
 * as the fragment.
 */
package account.marketingpreferences.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dialog.DialogHelper
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import com.dalterel.account.databinding.FragmentMarketingPreferencesBinding
import com.dalterel.account.marketingpreferences.view.MarketingPreferencesViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

class MarketingPreferencesFragment : BaseMarketingPreferencesFragment() {

    val viewModel: MarketingPreferencesViewModel by viewModels()
    private val binding: FragmentMarketingPreferencesBinding by viewBinding(FragmentMarketingPreferencesBinding::bind)
    internal val adapter = PreferencesAdapter()

    /**
     * Created with the fragment and held weakly, so the requester does not keep the fragment
     * reachable.
     */
    private val notificationManagerPermissionLauncher = PermissionRequester(WeakReference(this))
    /**
     * Read fresh on each access so a settings change is seen; throws when the fragment is not
     * attached.
     */
    private val notificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    private var observeStateJob: Job? = null
    private var observeEventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once the fragment first reaches started, with the notification status read at that
        // moment.
        lifecycleScope.launchWhenStarted {
            viewModel.firstLaunch(notificationsEnabled)
        }
    }

    override fun onDestroyView() {
        // Both collectors live in the fragment's scope, which outlives the view: cancelling here
        // stops them touching a destroyed binding and keeps the next onViewCreated from running a
        // second pair.
        observeStateJob?.cancel()
        observeEventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With no entry to pop, returning false lets the host activity handle the up
                // press.
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                    return true
                }
                return false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the up button never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        observeEvents()
        observeStateJob = lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                adapter.items = state.preferences
                adapter.notifyDataSetChanged()
            }
        }
        // Set before the adapter is attached below, since holders copy the listener when they are
        // created.
        adapter.itemListener = {
            if (viewModel.requiresPushNotificationsPermission(it, notificationsEnabled)) requestNotifications(PreferenceToggleHandler(this, it))
        }
        // !it.enabled is the target state: the bound group still holds its value from before the
        // tap.
        adapter.groupListener = {
            if (viewModel.requiresPushNotificationsPermission(it, notificationsEnabled)) requestNotifications(TypeToggleHandler(this, !it.enabled, it.type))
        }
        binding.tryAgain.setOnClickListener { viewModel.loadPreferences() }
        // Guarded because the adapter survives view recreation and RecyclerView refuses to change
        // this flag while observers are registered.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        binding.preferencesRecyclerView.adapter = adapter

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.account_item_marketing_preferences)
    }

    /** Whether the system lets the app notify now, as the permission callback reads it. */
    internal fun notificationsEnabled() = notificationsEnabled

    /** Asks the system to let the app notify; [callback] gets whether notifications may be shown. */
    private fun requestNotifications(callback: (Boolean) -> Unit) {
        // The kind is added before request() runs, and the result reaches callback through
        // NotificationPermissionCallback.
        notificationManagerPermissionLauncher.requests.add(PermissionRequest.PostNotificationsPermission)
        notificationManagerPermissionLauncher.request(NotificationPermissionCallback(this, callback))
    }

    private fun observeEvents() {
        observeEventsJob = lifecycleScope.launchWhenStarted {
            viewModel.events
                .collect { event ->
                    when (event) {
                        is MarketingPreferencesEvent.ShowUpdateFailed -> {
                            // A failed update hides the list behind the error text and retry
                            // button; RefreshPreferences undoes it.
                            binding.apply {
                                preferencesRecyclerView.isVisible = false
                                errorText.isVisible = true
                                tryAgain.isVisible = true
                            }
                        }
                        is MarketingPreferencesEvent.RefreshPreferences -> {
                            binding.apply {
                                preferencesRecyclerView.isVisible = true
                                errorText.isVisible = false
                                tryAgain.isVisible = false
                            }
                        }
                        is MarketingPreferencesEvent.ShowPermissionRefusedDialog -> {
                            // The restored list can equal the state already shown, which the state
                            // flow does not emit again: rebind so the flipped switch shows it back.
                            adapter.notifyDataSetChanged()
                            // Positive opens notification settings; deny runs no action.
                            DialogHelper.showDialog(
                                context = requireContext(),
                                title = event.title,
                                message = event.message,
                                positiveButton = event.positiveButton,
                                negativeButton = event.negativeButton,
                                onDenyClicked = {},
                                onPositiveClicked = OpenNotificationSettings(this@MarketingPreferencesFragment)
                            )
                        }
                    }
                }
        }
    }

    companion object
}
