/*
 * Lets the user name a new list. Each edit writes the name and its validity into the view model's
 * state, and a collector copies that validity onto the next button. A click runs createUgl, and
 * CreateUglEventsObserver handles the resulting events while the fragment is started. Both
 * collector jobs are kept so they can be cancelled with the view.
 */
package com.dalterel.user_generated_list.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.FragmentViewBindingDelegate
import com.dalterel.ui_binding.viewBinding
import com.dalterel.user_generated_lists.databinding.FragmentCreateUglBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.userlists.CreateUglEventsObserver
import app.userlists.CreateUglHiltBase

@AndroidEntryPoint
class CreateUglFragment : CreateUglHiltBase(R.layout.fragment_create_ugl) {

    val viewModel: CreateUglViewModel by viewModels()
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentCreateUglBinding> =
        viewBinding(FragmentCreateUglBinding::bind, null, null)
    val binding: FragmentCreateUglBinding by bindingDelegate

    private var eventsJob: Job? = null
    private var stateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once the fragment reaches started, recomputing the button's enabled flag from the
        // name already in state and reading the image argument through its lazy.
        lifecycleScope.launchWhenStarted {
            with(viewModel) {
                state.value = state.value.copy(
                    isCtaEnabled = isNameValid(state.value.uglName),
                    image = uglDescriptionLazy.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nameUglEditText.addTextChangedCallback {
            viewModel.state.value =
                viewModel.state.value.copy(isCtaEnabled = viewModel.isNameValid(it?.toString()), uglName = it?.toString())
        }

        binding.nextCta.setOnClickListener {
            // Uses the fragment's scope, so the request is cancelled if the fragment is destroyed.
            lifecycleScope.launch {
                viewModel.createUgl()
            }
        }

        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                binding.nextCta.isEnabled = state.isCtaEnabled
            }
        }
        eventsJob = lifecycleScope.launchWhenStarted {
            CreateUglEventsObserver(this@CreateUglFragment).observe()
        }
    }

    override fun onDestroyView() {
        // The launchWhenStarted jobs live as long as the fragment, not its view. Cancelling them
        // stops them touching a stale binding and avoids duplicate collectors when the view is
        // recreated.
        eventsJob?.cancel()
        stateJob?.cancel()
        super.onDestroyView()
    }
}
