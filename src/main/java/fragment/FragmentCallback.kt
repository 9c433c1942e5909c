/*
 * Single-method callback that hands a Fragment to its receiver, usable as a lambda.
 */
package fragment

import androidx.fragment.app.Fragment

fun interface FragmentCallback {
    fun onFragment(fragment: Fragment)
}
