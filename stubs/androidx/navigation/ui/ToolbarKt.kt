// Stand-in for navigation-ui's Toolbar.setupWithNavController (the library is not served by the
// build's repository), as the checkout screens use it: the up arrow shows on every destination but
// the graph's start one, and navigates up. Built on navigation-runtime's public API only.
package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

fun Toolbar.setupWithNavController(navController: NavController) {
    val atStart = navController.currentDestination?.id == navController.graph.findStartDestination().id
    navigationIcon = if (atStart) null else DrawerArrowDrawable(context).apply { progress = 1f }
    setNavigationOnClickListener { navController.navigateUp() }
}
