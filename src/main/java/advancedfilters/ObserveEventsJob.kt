/*
 * Collects the filter view model's event flow and turns each AdvancedFilterAction into a UI effect
 * on the activity. The effects are an error dialog, swapping in a filter fragment, sliding or
 * relabelling the apply button, or finishing the activity with a result intent. run suspends
 * inside collect, and one EventCollector handles the events one at a time in the order they are
 * emitted.
 */
package advancedfilters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import app.filters2.AdvancedFilters
import app.fragment.CategoriesAdvancedFilterFragment
import app.ui.fragment.GenericAdvancedFilterFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

class ObserveEventsJob(
    private val activity: AdvancedFilterActivity
) {
    /**
     * Does not return until the event flow completes or the calling coroutine is cancelled, so
     * anything after the call in the same coroutine waits for that.
     */
    suspend fun run() {
        activity.filterViewModel.eventFlow.collect(EventCollector(activity))
    }

    private class EventCollector(
        private val activity: AdvancedFilterActivity
    ) : FlowCollector<AdvancedFilterAction> {
        /**
         * Every branch reads only the action and the activity's current binding, type or
         * resources, so events can arrive in any order.
         */
        override suspend fun emit(value: AdvancedFilterAction) {
            when (value) {
                is AdvancedFilterAction.ShowLoadingErrorDialog -> {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.run {
                        setTitle(value.title)
                        setMessage(value.message)
                        // The button label comes from the action's retry text, and a tap is
                        // handled by a FilterClickListener built with the activity.
                        setPositiveButton(
                            value.retry,
                            FilterClickListener(activity)
                        )
                        show()
                    }
                }

                is AdvancedFilterAction.OpenGenericAdvancedFilterScreen -> {
                    val type = activity.type
                    val genericFragment = GenericAdvancedFilterFragment()
                    // Both fragment branches use the same two argument keys, so the fragments can
                    // read the filter name and the activity's type the same way.
                    genericFragment.arguments = Bundle().apply {
                        putString("PRODUCT_TYPE_ARGS", value.filterName)
                        putParcelable("TYPE_ARG", type)
                    }

                    // with(AdvancedFilterActivity) makes the companion object an implicit
                    // receiver, which lets replaceFragment be resolved in that scope.
                    with(AdvancedFilterActivity) { activity.replaceFragment(genericFragment) }
                }

                is AdvancedFilterAction.OpenCategoryAdvancedFilterScreen -> {
                    val type = activity.type
                    val categoryFragment = CategoriesAdvancedFilterFragment()
                    categoryFragment.arguments = Bundle().apply {
                        putString("PRODUCT_TYPE_ARGS", value.filterName)
                        putParcelable("TYPE_ARG", type)
                    }

                    with(AdvancedFilterActivity) { activity.replaceFragment(categoryFragment) }
                }

                // translationYBy is relative. If the offset is 100px, ApplyFilters moves the
                // button by +100 and NavigateBack by -100, so a net 0 only holds while the two
                // events alternate.
                AdvancedFilterAction.ApplyFilters -> {
                    val binding = activity.binding
                    binding.applyFilterButton.apply {
                        val moveByPixels =
                            activity.resources.getDimension(R.dimen.filter_translate_dy_offset_start)
                        val bouncyInterpolator = BounceInterpolator()
                        visibility = View.GONE
                        animate()
                            .translationYBy(moveByPixels)
                            .setDuration(500)
                            .setInterpolator(bouncyInterpolator)
                            .start()
                    }
                }

                AdvancedFilterAction.NavigateBack -> {
                    val binding = activity.binding
                    binding.applyFilterButton.apply {
                        val moveByPixels =
                            activity.resources.getDimension(R.dimen.filter_translate_dy_offset_start)
                        val bouncyInterpolator = BounceInterpolator()
                        visibility = View.VISIBLE
                        animate()
                            .translationYBy(-moveByPixels)
                            .setDuration(500)
                            .setInterpolator(bouncyInterpolator)
                            .start()
                    }
                }

                is AdvancedFilterAction.CloseFilterWithResult -> {
                    val resultIntent = Intent().apply {
                        //converting to array list of type filter
                        val advancedFiltersList = ArrayList<AdvancedFilters>(value.advancedFilter)
                        putParcelableArrayListExtra("FILTER_RESULT", advancedFiltersList)
                    }
                    // setResult must come before finish so that the caller receives RESULT_OK
                    // together with the filter list.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }

                AdvancedFilterAction.ClearAllFilters -> {
                    val clearFilterResult = Intent().apply {
                        putExtra("CLEAR_FILTER_RESULT", true)
                    }
                    // Clearing also reports RESULT_OK, so callers tell it apart from an apply
                    // result only by the CLEAR_FILTER_RESULT extra.
                    activity.setResult(Activity.RESULT_OK, clearFilterResult)
                    activity.finish()
                }

                is AdvancedFilterAction.ApplyClearStateToButton -> {
                    // ObserveStateJob writes this same text on every state emission, so whichever
                    // of the two runs last decides the label.
                    activity.binding.applyFilterButton.text = value.applyButtonText
                }
            }
        }
    }
}
