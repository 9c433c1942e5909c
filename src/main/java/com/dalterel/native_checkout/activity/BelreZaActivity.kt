package com.dalterel.native_checkout.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.checkout.CheckoutComponentActivity
import com.dalterel.lystapp.R

/**
 * The native checkout. Product details and all-stores start it for a result (request 9100) with
 * the order's "checkoutOrderId" extra; it hosts the checkout screens of the navigation graph,
 * starting at the review of that order, which the extras reach as its arguments.
 */
class BelreZaActivity : CheckoutComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_belre_za)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.belreZaFragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(R.id.reviewOrderDetailsFragment)
        navController.setGraph(graph, intent.extras)
    }
}
