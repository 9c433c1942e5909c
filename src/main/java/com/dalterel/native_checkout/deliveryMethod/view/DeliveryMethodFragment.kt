/*
 * Drives a delivery-method screen whose state lives in a fragment-scoped view model. Start-up work
 * is triggered from onCreate. The view's state and event observers run in coroutines that start
 * once the fragment reaches the started state. List taps and the continue button report back to
 * the view model, and the toolbar is tied to navigation.
 */
package com.dalterel.native_checkout.deliveryMethod.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.delivery.BaseDeliveryMethodFragment
import app.checkout.delivery.DeliveryMethodAdapter
import app.checkout.delivery.DeliveryMethodEventObserver
import app.checkout.delivery.DeliveryMethodStateObserver
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.DeliveryMethodFragmentBinding
import com.dalterel.ui_binding.viewBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.checkout.delivery.onDeliveryMethodSelected
import kotlinx.coroutines.Job

class DeliveryMethodFragment : BaseDeliveryMethodFragment(R.layout.delivery_method_fragment) {

    val viewModel: DeliveryMethodViewModel by viewModels()
    val binding by viewBinding(DeliveryMethodFragmentBinding::bind)
    private var stateJob: Job? = null
    private var eventJob: Job? = null
    /**
     * The adapter is created with the fragment, so it outlives each view and is reattached in
     * onViewCreated.
     */
    internal var listAdapter = DeliveryMethodAdapter { viewModel.onDeliveryMethodSelected(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so it runs once per fragment instance
        // instead of per rebuilt view.
        lifecycleScope.launchWhenStarted {
            viewModel.onFirstLaunch()
        }
    }

    override fun onDestroyView() {
        // Stop the view-bound collectors before the view goes away
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The jobs are kept so onDestroyView can cancel them, because lifecycleScope outlives the
        // view and binding.
        stateJob = lifecycleScope.launchWhenStarted {
            DeliveryMethodStateObserver.observe(this@DeliveryMethodFragment)
        }

        eventJob = lifecycleScope.launchWhenStarted {
            DeliveryMethodEventObserver.observe(this@DeliveryMethodFragment)
        }
        binding.deliveryMethodsRecycler.adapter = listAdapter
        binding.deliveryMethodToolbar.setupWithNavController(findNavController())
        binding.deliveryMethodToolbar.setTitle(R.string.delivery_method_title)
        binding.deliveryMethodContinueCta.setOnClickListener { viewModel.onContinueCtaClicked() }
    }
}
