package navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.dalterel.lystapp.R

/**
 * Nav options shared by the feed destinations: forward navigation slides in from the right, and
 * going back reverses it (the same animations NorsaTroFragment sets for the list feed).
 */
object NavigationOptions {
    val defaultNavOptions: NavOptions =
        navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
}
