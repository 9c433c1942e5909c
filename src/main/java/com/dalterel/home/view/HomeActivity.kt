/*
 * Hosts the home screen: a bottom bar bound to a NavController graph, a toolbar and the
 * notifications bell, all driven by HomeViewModel. onCreate clears the tracker identity, collects
 * view-model actions while started, sets up navigation, handles the launching intent and any
 * stored deeplink, then reports the current destination and whether this is a first launch. Every
 * lateinit navigator and the tracker must be set before onCreate runs. onStart and onStop pair the
 * preference and destination listeners, and onResume and onPause pair the in-app message
 * registration. Deeplinks are routed either through a navigator cast to a narrower type or by
 * selecting a bottom bar tab.
 */
package com.dalterel.home.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dalterel.home.view.viewmodel.HomeViewModel
import com.dalterel.lystapp.R
import app.home.HiltBaseActivity
import com.dalterel.account.mainAccount.view.AccountActivity
import app.home.HomeNavigationListener
import home.toolbar.HomeToolbarConfig
import app.analytics2.AnalyticsTracker
import app.home.ScreenStateObserver
import app.home.prefs.HomeEvent
import app.toolbar2.ExtraActionController
import com.braze.ui.inappmessage.BrazeInAppMessageManager as InAppMessageManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import databinding.ActivityHomeBinding
import app.navigation2.ArgsDestination
import app.navigation2.Destination
import app.navigation2.DiscoveryDetailNavigator
import app.navigation2.EventMarker
import app.navigation2.InfoBannerListener
import app.navigation2.NavigationDestination
import app.home.NotificationsMenuStateObserver
import logout.LogoutHandler
import app.util.AppHelpers
import app.login.MenuAndFragmentListener
import app.internal.MultiListener
import app.feed6.CategoryFeedContainer
import brand.feed.BrandFeedNavigation
import deeplink.data.DeeplinkDestination
import productdetails.ProductDetailsNavigator

class HomeActivity : HiltBaseActivity() {
    val viewModel by viewModels<HomeViewModel>()
    lateinit var binding: ActivityHomeBinding
    lateinit var navController: NavController

    /** Set by the screen that shows the toolbar's extra action; null when none does. */
    var extraActionController: ExtraActionController? = null

    /**
     * Reads the bar's current item, so binding must be inflated first; for example, the search
     * item gives "Browse", and any unknown id gives "For You".
     */
    val selectedTabName: String
        get() =
            when (binding.homeBottomBar.selectedItemId) {
                R.id.search -> BROWSE_TAB_NAME
                R.id.garrebex -> MY_LYST_TAB_NAME
                else -> HOME_TAB_NAME
            }

    /**
     * Keeps the other toolbar fields when a config exists; otherwise it builds one with this title
     * and every flag false or null.
     */
    override fun setToolbarTitle(title: String) {
        viewModel.state.update {
            it.copy(
                toolbarConfig =
                    viewModel.state.value.toolbarConfig?.copy(title = title) ?: HomeToolbarConfig(title, false, false, false, null, false),
            )
        }
    }

    /** The tab name the notifications click is tracked with. */
    val screenName: String
        get() = selectedTabName

    /**
     * Zero means no tab to restore in onResume, and onPause resets it to zero.
     */
    private var selectedTabId: Int = 0

    /**
     * Lazy, so one instance is created on first use and the same object is both added in onStart
     * and removed in onStop.
     */
    private val destinationListener by lazy { HomeNavigationListener(this) }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request 1001 with RESULT_OK and a true logout extra logs out and finishes; a null
        // intent makes the comparison false, and that result is ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data?.getBooleanExtra("ACCOUNT_LOGOUT_EXTRA", false) == true) {
                    logoutManager.logout()
                    finish()
                }
            }
        }
    }

    // The navigators the activity component hands in (see ApplicationComponentImpl.inject).
    lateinit var notificationsRouter: NavigationDestination
    lateinit var analyticsCollector: NavigationDestination
    lateinit var tabSelector: InfoBannerListener
    lateinit var imageLoader: AppHelpers
    lateinit var deepLinkHandler: DiscoveryDetailNavigator
    lateinit var navigationEvents: ArgsDestination
    lateinit var lifecycleObserver: Destination
    lateinit var logoutManager: LogoutHandler
    lateinit var lystConfiguration: EventMarker
    lateinit var tracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before any content or navigation is set up, so later tracking on this screen
        // starts without an identity.
        tracker.clearIdentity()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // launchWhenStarted pauses the collectors while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.actions.collect {
                onHomeEvent(it)
            }
        }

        // The cast throws if the container holds no NavHostFragment; the graph is set before the
        // bar is wired so that its items resolve against it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(R.xml.nav_graph, null)

        val bottomNavigationView = binding.homeBottomBar
        bottomNavigationView.setupWithNavController(navController)

        // The toolbar and the notifications overlay follow the state.
        lifecycleScope.launchWhenStarted {
            ScreenStateObserver(this@HomeActivity).collectFromViewModel()
        }

        // The bell in the toolbar follows the notifications menu state.
        lifecycleScope.launchWhenStarted {
            NotificationsMenuStateObserver(this@HomeActivity).collectFromViewModel()
        }

        // This replaces the item-selected listener that setupWithNavController installed, so tab
        // selections now go through MultiListener.
        binding.homeBottomBar.setOnItemSelectedListener(MultiListener(this))

        // Runs before the destination is reported, so a deeplink can switch tabs first.
        handleIntent()

        // Skipped when the graph has no current destination; the report runs on the view model's
        // scope and outlives this activity instance.
        navController.currentDestination?.let { destination ->
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onDestination(destination)
            }
        }

        binding.toolbar.setOnMenuItemClickListener(MenuAndFragmentListener(this))

        // A null bundle means a fresh start, not a recreation after a configuration change or
        // process restore.
        val isFirstLaunch = savedInstanceState == null
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onCreateCollect(isFirstLaunch)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleIntent, which reads intent, sees the new one.
        setIntent(intent)
        handleIntent()
    }

    /**
     * The tabs are selected through the bottom bar, so its item stays in step. The account screen
     * answers onActivityResult's request 1001 when the user signs out.
     */
    private fun onHomeEvent(event: HomeEvent) {
        // Setting selectedItemId fires the bar's selection listener as a tap would; notifications
        // are opened with the current tab name as their origin.
        when (event) {
            HomeEvent.NavigateToHome -> binding.homeBottomBar.selectedItemId = R.id.home_tab_nav_graph
            HomeEvent.NavigateToSavedList -> binding.homeBottomBar.selectedItemId = R.id.garrebex
            HomeEvent.OpenNotifications -> tabSelector.navigateToNotifications(navController, selectedTabName)
            HomeEvent.OpenSettings -> startActivityForResult(Intent(this, AccountActivity::class.java), 1001)
        }
    }

    // Runs on the calling thread until the current intent has been handled.
    private fun handleIntent() {
        // Blocks the calling thread until the intent is passed on and the stored deeplink is
        // taken; a null deeplink opens nothing.
        runBlocking {
            intent?.let {
                viewModel.onNewIntent(it)
            }
            viewModel.takeDeeplink()
        }?.let(::openDeeplink)
    }

    /**
     * Opens the screen that the app's link names: the splash resolved the link and stored its
     * destination for this screen. The resolver gives the home tab's link SearchEvent, the search
     * tab's ProfileEvent and the saved list's WishlistEvent; the others stay on home.
     */
    private fun openDeeplink(destination: DeeplinkDestination) {
        // Product and brand links pass "deeplink" as both origin and referrer feed type; the
        // navigator casts throw if the injected object lacks that type, and any unmatched
        // destination is ignored.
        when (destination) {
            is DeeplinkDestination.ProductDetails -> (lystConfiguration as ProductDetailsNavigator).openProductDetails(
                navController, destination.slug, DEEPLINK_FEED_TYPE, DEEPLINK_FEED_TYPE, null, destination.homeContentIsAutomated, null
            )
            is DeeplinkDestination.DesignerFeed -> openBrandFeed(destination.designerSlug, "designer", destination.filters)
            is DeeplinkDestination.StoreFeed -> openBrandFeed(destination.designerSlug, "retailer", destination.filters)
            is DeeplinkDestination.CategoryFeed ->
                CategoryFeedContainer.openCategoryFeed(notificationsRouter, navController, destination.title, destination.filters)
            is DeeplinkDestination.DiscoveryDetailsFeed ->
                deepLinkHandler.navigateToDetails(navController, null, destination.domainName, destination.domainType, destination.domainId)
            DeeplinkDestination.SearchEvent -> binding.homeBottomBar.selectedItemId = R.id.home_tab_nav_graph
            DeeplinkDestination.ProfileEvent -> binding.homeBottomBar.selectedItemId = R.id.search
            DeeplinkDestination.WishlistEvent -> binding.homeBottomBar.selectedItemId = R.id.garrebex
            else -> Unit
        }
    }

    /**
     * Designer and store links differ only in the type string; the same navigator builds the
     * arguments and then navigates with them.
     */
    private fun openBrandFeed(slug: String, type: String, filters: List<Any?>) =
        (analyticsCollector as BrandFeedNavigation).let { it.navigate(navController, it.createArgs(slug, type, DEEPLINK_FEED_TYPE, null, filters, false)) }

    public override fun onPause() {
        super.onPause()
        selectedTabId = 0
        // Paired with the registration in onResume, so in-app messages are shown only while this
        // screen is resumed.
        InAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    public override fun onResume() {
        super.onResume()
        InAppMessageManager.getInstance().registerInAppMessageManager(this)
        // Re-checks the stored tab's menu item so the bar shows it again; when no item matches,
        // nothing is checked.
        if (selectedTabId != 0) {
            binding.homeBottomBar.menu.forEach { item ->
                if (item.itemId == selectedTabId) {
                    item.isChecked = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The preference listener may be null and is then skipped; both listeners are registered
        // only while the activity is started.
        viewModel.preferenceChangeListener?.let(viewModel.lystSharedPreferences::registerListener)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        super.onStop()
        viewModel.preferenceChangeListener?.let(viewModel.lystSharedPreferences::unregisterListener)
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    companion object {
        /**
         * Public, unlike the tab names, which are the strings selectedTabName and screenName
         * report.
         */
        const val defaultTabIndex = 0
        private const val BROWSE_TAB_NAME = "Browse"
        private const val MY_LYST_TAB_NAME = "my_lyst"
        private const val HOME_TAB_NAME = "For You"
        private const val DEEPLINK_FEED_TYPE = "deeplink"
    }
}
