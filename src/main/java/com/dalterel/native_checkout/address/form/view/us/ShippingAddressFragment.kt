/*
 * Shows the US shipping address screen, inflating its layout through the superclass constructor
 * and binding it by view binding. On creation the view model's first-launch work is queued, and on
 * view creation the toolbar is tied to navigation and two coroutines are started and kept as jobs
 * so onDestroyView can cancel them. Listener setup runs last, once the fragment is resumed.
 */
package com.dalterel.native_checkout.address.form.view.us

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltShippingAddressFragment
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.FragmentShippingAddressUsBinding
import kotlinx.coroutines.Job
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dalterel.ui_binding.viewBinding
import app.dialog.postAfterLayout
import app.dialog.underline
import app.checkout.address.ObserveEventCoroutine
import app.checkout.address.SetupListenersAction
import app.checkout.address.observeState

class ShippingAddressFragment :
    HiltShippingAddressFragment(R.layout.fragment_shipping_address_us) {

    val viewModel by viewModels<ShippingAddressViewModel>()
    val binding by viewBinding(FragmentShippingAddressUsBinding::bind, null, null)

    private var shippingAddressJob: Job? = null
    private var billingAddressJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onFirstLaunch is deferred until the fragment reaches started, and it runs again only if
        // a new fragment instance is created.
        lifecycleScope.launchWhenStarted {
            viewModel.onFirstLaunch()
        }
    }

    override fun onDestroyView() {
        // These jobs live in the fragment's lifecycleScope, which outlives the view, so without
        // cancelling them here they would keep running against a destroyed binding.
        shippingAddressJob?.cancel()
        billingAddressJob?.cancel()
        super.onDestroyView()
    }

    override fun onStop() {
        binding.root.postAfterLayout()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar title and up navigation follow the current navigation destination.
        binding.shippingAddressToolbar.setupWithNavController(findNavController())
        binding.shippingEnterAddressManually.underline()
        binding.billingEnterAddressManually.underline()

        // Both jobs are cancelled again in onDestroyView
        shippingAddressJob = lifecycleScope.launchWhenStarted { observeState() }
        billingAddressJob = lifecycleScope.launchWhenStarted { ObserveEventCoroutine(this@ShippingAddressFragment) }

        // This coroutine starts at resumed, so it begins after the two collectors, which start at
        // started.
        lifecycleScope.launchWhenResumed { SetupListenersAction(this@ShippingAddressFragment)() }
    }
}
