package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The extension form of [AppHelpers.navigateSafely]. */
fun NavController.navigateSafely(directions: NavDirections) = AppHelpers.navigateSafely(this, directions)

/** The function form of [AppHelpers.findNavController]. */
fun findNavController(fragment: Fragment): NavController = AppHelpers.findNavController(fragment)
