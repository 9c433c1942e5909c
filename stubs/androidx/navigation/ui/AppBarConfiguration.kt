// Stand-in for navigation-ui's AppBarConfiguration (the library is not served by the build's
// repository), as the address search's toolbar uses it: the graph whose start destination is the
// top level, where the toolbar shows no up arrow.
package androidx.navigation.ui

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph

class AppBarConfiguration(val graph: NavGraph)

/** The toolbar set up as [setupWithNavController] does; [configuration] names the same start destination. */
@Suppress("UNUSED_PARAMETER")
fun Toolbar.setupWithNavController(navController: NavController, configuration: AppBarConfiguration) =
    setupWithNavController(navController)
