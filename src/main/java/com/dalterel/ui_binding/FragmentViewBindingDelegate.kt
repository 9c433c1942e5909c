/*
 * Lazily builds a fragment's view binding on first read, caches it, and drops it when the
 * fragment's view is destroyed. While the fragment is started, it watches the view-lifecycle-owner
 * LiveData. For each new view lifecycle, it adds hooks that fire onBind on start and onUnbind on
 * destroy.
 */
package com.dalterel.ui_binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

public class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val onBind: ((T) -> Unit)?,
    private val onUnbind: ((T) -> Unit)?,
) {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Hooks bind and unbind callbacks onto the lifecycle of each new fragment view.
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                val viewLifecycle = viewLifecycleOwner?.lifecycle ?: return@Observer
                // Runs onUnbind and then clears the cache, so the next getValue builds a fresh
                // binding for the next view.
                viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding?.let { current -> onUnbind?.invoke(current) }
                        binding = null
                    }
                })
                viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        // Calls onBind only if the binding was read before this view reached
                        // start; otherwise binding is null and nothing happens.
                        binding?.let { current -> onBind?.invoke(current) }
                    }
                })
            }

            override fun onStart(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // fragment.viewLifecycleOwner already throws when the fragment has no view; beyond
            // that, isAtLeast(INITIALIZED) is false only in the DESTROYED state.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                error("Should not attempt to get bindings when Fragment views are destroyed.")
            }
            viewBindingFactory(thisRef.requireView()).also { binding = it }
        }
    }
}
