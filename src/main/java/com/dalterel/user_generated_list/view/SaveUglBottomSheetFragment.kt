/*
 * Shows a bottom sheet whose recycler of lists and create button forward taps to
 * SaveUglBottomSheetViewModel. The first load starts once per fragment instance from onCreate,
 * while the state and event collectors start per view in onViewCreated and are cancelled in
 * onDestroyView. Each view model call is launched in viewModelScope on the view model's
 * dispatcher, so it keeps running after the sheet is dismissed.
 */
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
import app.userlists.SaveUglEventsObserver
import app.userlists.observeState
import app.userlists.onCreateClicked
import app.userlists.onFirstLaunch
import app.userlists.onItemClicked
import app.userlists.UglAdapter
import com.dalterel.ui_binding.viewBinding

class SaveUglBottomSheetFragment : SaveUglHiltBase() {
    /**
     * Binds to the view returned by onCreateView, so it can only be read from onViewCreated
     * onward.
     */
    val binding by viewBinding(FragmentSaveUglBottomSheetBinding::bind)

    internal val viewModel: SaveUglBottomSheetViewModel by viewModels()
    /**
     * One adapter per fragment instance, kept across view recreation; its click handler is
     * reassigned in each onViewCreated.
     */
    val uglAdapter = UglAdapter()
    /**
     * Both jobs are held so onDestroyView can stop collectors that belong to one view.
     */
    private var stateJob: Job? = null
    private var productsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, after it first reaches STARTED, rather than once per
        // view.
        lifecycleScope.launchWhenStarted {
            // Loads the user's lists on the view model's dispatcher.
            viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                viewModel.onFirstLaunch()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog's container attaches the view itself.
        return inflater.inflate(R.layout.fragment_save_ugl_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // The collectors run in the fragment's lifecycleScope, not the view's, so without these
        // cancels a recreated view would get a second set running beside the old one.
        stateJob?.cancel()
        productsJob?.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tracked after super, on every dismissal path, including both title taps.
        viewModel.tracker.track(AnalyticsEvent.SaveUglBottomSheetDismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike dismiss() on the icon below, dismissAllowingStateLoss still commits after the
        // fragment's state has been saved.
        binding.saveListTitle.setOnClickListener { dismissAllowingStateLoss() }
        binding.saveListTitleIcon.setOnClickListener { dismiss() }
        binding.saveListCreate.setOnClickListener {
            // Runs in viewModelScope, so the create call finishes even if the sheet closes
            // mid-request.
            viewModel.viewModelScope.launch(viewModel.coroutineContext) { viewModel.onCreateClicked() }
        }
        // Adds the product to the tapped list, or takes it out of a list that holds it.
        uglAdapter.onUglClicked = { ugl ->
            viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                viewModel.onItemClicked(ugl)
            }
        }

        // Both collectors pause while the fragment is below STARTED and resume when it returns.
        stateJob = lifecycleScope.launchWhenStarted {
            observeState()
        }
        productsJob = lifecycleScope.launchWhenStarted {
            SaveUglEventsObserver(this@SaveUglBottomSheetFragment).observe()
        }
        // The adapter is set last, after its click handler is in place.
        binding.uglRecycler.adapter = uglAdapter
    }
}
