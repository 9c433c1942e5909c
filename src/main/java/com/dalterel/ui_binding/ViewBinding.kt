package com.dalterel.ui_binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * `private val binding by viewBinding(XBinding::bind)`: binds the fragment's view on first access
 * and drops the binding with the view. onBind runs on each start of a view whose binding exists,
 * onUnbind when that view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onBind: ((T) -> Unit)? = null,
    onUnbind: ((T) -> Unit)? = null,
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory, onBind, onUnbind)
