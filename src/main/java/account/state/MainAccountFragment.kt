/*
 * Shows the account screen and connects it to AccountViewModel in both directions: view clicks
 * call view model methods, state emissions redraw the views, and one-shot events become
 * navigation, dialogs or the end of the activity. Navigation goes through the host activity when
 * it implements FragmentCallback. The deeplink flag from the arguments is handed to the view model
 * in onCreate, before onViewCreated starts the collectors and calls loadAccount.
 */
package account.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.account.databinding.FragmentAccountMainBinding
import com.dalterel.account.mainAccount.view.AccountViewModel
import app.countryselection2.CountrySelectionFragment
import app.account.gender.GenderFragment
import fragments.OrderHistoryFragment
import app.account.legal.LegalInfoFragment
import account.marketingpreferences.view.MarketingPreferencesFragment
import fragment.FragmentCallback
import com.dalterel.ui_binding.viewBinding
import app.prefs.PreferencesStore
import app.device.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class MainAccountFragment : BaseHiltFragment() {

    /**
     * Read only in onViewCreated, to hide the marketing preferences row for guest users.
     */
    @Inject
    lateinit var sharedPreferences: PreferencesStore

    private val viewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(FragmentAccountMainBinding::bind)

    /**
     * Both collector jobs are kept so onDestroyView can cancel them when the view goes away.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    /**
     * Read on first use; missing arguments or a missing key both give false.
     */
    private val notificationSettingsDeeplink by lazy {
        arguments?.getBoolean(NOTIFICATION_SETTINGS_DEEPLINK, false) ?: false
    }

    /**
     * When the host activity does not implement FragmentCallback this is null, and each navigation
     * event does nothing.
     */
    private fun findNavigator(): FragmentCallback? = activity as? FragmentCallback

    companion object {
        const val NOTIFICATION_SETTINGS_DEEPLINK = "NOTIFICATION_SETTINGS_DEEPLINK"
        const val ACCOUNT_LOGOUT_EXTRA = "ACCOUNT_LOGOUT_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onViewCreated calls loadAccount after this, so the view model already
        // has the flag when it loads.
        viewModel.notificationSettingsDeeplink = notificationSettingsDeeplink
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The home button pops this fragment's back stack when it has entries. With no entries it
     * returns false, so the click is not consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
                return true
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once per view creation from the stored guest status, not from the collected state.
        binding.accountContainerMarketingPreferences.isVisible = !sharedPreferences.isGuestUser()
        setupListeners()
        observeEvents()
        observeState()
        viewModel.loadAccount()
    }

    private fun observeEvents() {
        // launchWhenStarted suspends the collector whenever the lifecycle is below STARTED.
        eventsJob = lifecycleScope.launchWhenStarted {
            viewModel.events.collect { action ->
                when (action) {
                    AccountAction.Country -> findNavigator()?.onFragment(CountrySelectionFragment())
                    AccountAction.Gender -> findNavigator()?.onFragment(GenderFragment())
                    is AccountAction.Marketing -> findNavigator()?.onFragment(MarketingPreferencesFragment())
                    is AccountAction.Webview -> when {
                        // Checked on every Webview event, so the in-app route or the view model
                        // fallback is chosen each time.
                        ViewBindings.webView.isAvailable(requireContext()) ->
                            findNavigator()?.onFragment(ViewBindings.webView.resolveLink(action.url))
                        // The view model handles the link when the web view can't
                        else -> viewModel.openUrl(action.url)
                    }
                    AccountAction.Legal -> findNavigator()?.onFragment(LegalInfoFragment())
                    is AccountAction.Dialog -> {
                        // The positive button has no listener, so it only closes the dialog.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(action.title)
                            .setMessage(action.message)
                            .setPositiveButton(action.button, null)
                            .show()
                    }
                    AccountAction.Logout -> {
                        // RESULT_OK with the logout extra set to true is returned to the calling
                        // activity before this one finishes.
                        requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra(ACCOUNT_LOGOUT_EXTRA, true) })
                        requireActivity().finish()
                    }

                    AccountAction.OrderHistory -> findNavigator()?.onFragment(OrderHistoryFragment())
                }
            }
        }
    }

    private fun observeState() {
        stateJob = lifecycleScope.launchWhenStarted {
            // Each emission rewrites every bound view. The version row shows only for a non-empty
            // name: null or "" hide it, while "2.1" shows it.
            viewModel.state.collect { state ->
                binding.accountVersionNumberContainer.isVisible = state.versionName?.isNotEmpty() == true
                binding.accountTextVersion.text = state.versionName
                binding.accountContainerGenderSelection.setItemValue(state.selectedGender)
                binding.accountContainerCountrySelection.setItemValue(state.selectedCountry)
                binding.accountButtonSingOut.text = state.signOutText
                binding.accountContainerOrderHistory.isVisible = state.showOrderHistory
                (activity as AppCompatActivity).supportActionBar?.title = state.title
            }
        }
    }

    private fun setupListeners() {
        // Each listener only calls the view model, which answers through the events flow that
        // observeEvents handles.
        lifecycleScope.launchWhenStarted {
            binding.accountButtonSingOut.setOnClickListener {
                viewModel.logOut()
            }
            binding.accountContainerLegalInfo.setOnClickListener {
                viewModel.toLegal()
            }
            binding.accountContainerHelpAndFaq.setOnClickListener {
                viewModel.toHelpAndFaq()
            }
            binding.accountContainerCountrySelection.setOnClickListener {
                viewModel.toCountry()
            }
            binding.accountContainerMarketingPreferences.setOnClickListener {
                viewModel.toMarketing()
            }
            binding.accountContainerGenderSelection.setOnClickListener {
                viewModel.toGender()
            }
            binding.accountContainerOrderHistory.setOnClickListener {
                viewModel.toOrderHistory()
            }
        }
    }
}
