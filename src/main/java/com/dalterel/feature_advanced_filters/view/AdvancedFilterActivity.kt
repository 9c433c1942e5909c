/*
 * Hosts the advanced filter screens. It inflates the layout by hand into a FilterBinding and
 * passes the active filters from the intent to FilterViewModel. It shows the first FilterFragment
 * and runs state and event observers while the activity is started. The apply button hands the
 * decision to the view model's updateClearAll. replaceFragment pushes later fragments onto the
 * back stack with slide animations.
 */
package com.dalterel.feature_advanced_filters.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.dalterel.lystapp.R
import advancedfilters.FilterFragment
import advancedfilters.HiltFilterActivity
import advancedfilters.ObserveEventsJob
import advancedfilters.ObserveStateJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.filters2.AdvancedFilters
import app.filters3.Destination
import sh.FilterBinding

class AdvancedFilterActivity : HiltFilterActivity() {

    lateinit var binding: FilterBinding
    private var stateJob: Job? = null
    private var eventJob: Job? = null

    val filterViewModel: FilterViewModel by viewModels()
    /**
     * Read once from the intent; the !! throws if the launching intent lacks the extra.
     */
    val type: Destination by lazy {
        intent.getParcelableExtra<Destination>("EXTRA_TYPE")!!
    }
    /**
     * Like type, this throws on first read if the extra is missing.
     */
    private val activeFilters: ArrayList<AdvancedFilters> by lazy {
        intent.getParcelableArrayListExtra<AdvancedFilters>("ACTIVE_FILTERS_EXTRA")!!
    }
    private val brandsCountExtra: Int by lazy {
        intent.getIntExtra("BRANDS_COUNT_EXTRA", DEFAULT_VALUE)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun AdvancedFilterActivity.replaceFragment(fragment: Fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            val previousFragments = supportFragmentManager.fragments
            // Animations are set only when a fragment is already shown, so the first fragment
            // appears without a slide.
            if (previousFragments.isNotEmpty()) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
            transaction.replace(R.id.filtersContainer, fragment)
            // Each replacement goes on the back stack, so Back returns to the previous fragment
            // with the reverse slide.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_filters, null, false)
        // Fails fast with the resource name if the layout lacks a required view.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.applyFilterButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.applyFilterButton)
            )
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.filtersContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.filtersContainer)
            )
        val root = view as ConstraintLayout
        binding = FilterBinding(root, button, container, 0)
        setContentView(root)

        // Reading the lazy value here makes the intent read happen on the main thread, before the
        // coroutine moves to the view model's dispatcher.
        val filters = activeFilters
        filterViewModel.viewModelScope.launch(filterViewModel.dispatcher) {
            filterViewModel.activeFilters = filters
        }

        // After recreation the fragment manager restores its fragments, so the initial fragment is
        // added only on a fresh start; this first transaction is not on the back stack.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                replace(
                    R.id.filtersContainer,
                    FilterFragment().apply {
                        val bundle = Bundle()
                        bundle.putParcelable("TYPE_ARG", type)
                        this.arguments = bundle
                    })
                commit()
            }
        }

        // launchWhenStarted pauses these observers while the activity is below STARTED.
        stateJob = lifecycleScope.launchWhenStarted { ObserveStateJob(this@AdvancedFilterActivity).run() }
        eventJob = lifecycleScope.launchWhenStarted { ObserveEventsJob(this@AdvancedFilterActivity).run() }

        with(binding) {
            applyFilterButton.setOnClickListener { lifecycleScope.launch { filterViewModel.updateClearAll() } }
        }
    }

    override fun onDestroy() {
        // Both observers are cancelled before the activity is torn down.
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroy()
    }
}
