package com.dalterel.lystapp.productdetails

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dalterel.lystapp.R
import com.dalterel.lystapp.App
import com.dalterel.lystapp.idleUntil
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import productdetails.ProductDetailsNavigator

/**
 * The product details screen as a signed-in user reaches it from a feed's product.
 */
object ProductDetailsScreen {
    private val app get() = RuntimeEnvironment.getApplication() as App

    fun signIn(email: String = "ann@example.com", password: String = "secret1") {
        runBlocking { app.authRepository.login(email, password) }
    }

    /**
     * The app's navigation graph in ProductDetailsTestHost (the home screen does not start in this
     * build yet), with product details opened in it as ProductDetailsNavigator opens a feed's
     * product. Re-point this at the home screen's navController once that starts.
     */
    fun open(slug: String): Pair<NavController, ProductDetailsFragment> {
        val navHost = Robolectric.buildActivity(ProductDetailsTestHost::class.java).setup().get().navHost
        val navController = navHost.navController
        // Product details as the first screen, with the arguments ProductDetailsNavigator gives a
        // feed's product.
        val graph = navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.product_details_nav_graph) }
        navController.setGraph(graph, bundleOf("KEY_ARGS" to ProductDetailsNavigator.ProductDetailsArgs(slug, "feed", "feed")))
        var fragment: ProductDetailsFragment? = null
        idleUntil {
            fragment = navHost.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment
            fragment?.view != null
        }
        return navController to fragment!!
    }
}
