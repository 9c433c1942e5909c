package app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The fragment's own lifecycle scope (not its view's): work started here outlives a destroyed view,
 * so the fragments that collect into their binding cancel those jobs in onDestroyView.
 */
val Fragment.fragmentScope: LifecycleCoroutineScope
    get() = lifecycleScope
