package com.dalterel.user_generated_list.view

import app.analytics.events.AnalyticsEvent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import com.dalterel.user_generated_lists.databinding.FragmentSaveUglBottomSheetBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.userlists.SaveUglHiltBase
import app.userlists.SaveUglState
import app.userlists.UglAdapter
import com.dalterel.ui_binding.viewBinding

class SaveUglBottomSheetFragment : SaveUglHiltBase() {
    val binding by viewBinding(FragmentSaveUglBottomSheetBinding::bind)

    val viewModel: SaveUglBottomSheetViewModel by viewModels()
    val uglAdapter = UglAdapter()
    private var stateJob: Job? = null
    private var productsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance. The load is launched in viewModelScope, so stopping or
        // destroying this view does not cancel it.
        lifecycleScope.launchWhenStarted {
            // Loads the user's lists on the view model's dispatcher.
            viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                // Replaces the whole state: the fetched lists plus a false flag.
                viewModel.mutableState.value = SaveUglState(viewModel.getUglUseCase(), false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_save_ugl_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // Stops both collectors so they never touch the binding or adapter after the view is gone.
        stateJob?.cancel()
        productsJob?.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal path, so the event is tracked once per close.
        viewModel.tracker.track(AnalyticsEvent.SaveUglBottomSheetDismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike dismiss(), this does not throw if state has already been saved.
        binding.saveListTitle.setOnClickListener { dismissAllowingStateLoss() }
        binding.saveListTitleIcon.setOnClickListener { dismiss() }
        // Saving to a list then closing the sheet: the event is emitted only after the update
        // returns.
        uglAdapter.onUglClicked = { ugl ->
            viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                viewModel.updateUglProductUseCase(ugl)
                viewModel.mutableEvents.emit(Unit)
            }
        }

        // state is a StateFlow, so each collection first receives the current lists.
        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state -> uglAdapter.submitList(state.lists) }
        }
        productsJob = lifecycleScope.launchWhenStarted {
            // Any event closes the sheet, and this may happen after state is saved.
            viewModel.events.collect { dismissAllowingStateLoss() }
        }
        binding.uglRecycler.adapter = uglAdapter
    }
}
