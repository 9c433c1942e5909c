/*
 * Draws each CategoryFilterState onto the sheet's views: header texts and buttons, the footer
 * apply button, the size empty label, the list animation, and then the list itself. Every field is
 * rewritten on each emission, so each state must be complete rather than a set of changes.
 */
package categoryfilters.continuations

import android.view.View
import android.view.animation.AnimationUtils
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: CategoryFiltersBottomSheetFragment) :
    FlowCollector<CategoryFilterState> {

    override suspend fun emit(state: CategoryFilterState) {
        fragment.binding.run {
            header.run {
                title.text = state.title
                clearButton.isEnabled = state.isClearButtonEnabled
                // The back button and the divider share one flag, so they always show and hide
                // together.
                headerBack.visibility =
                    if (state.isBackButtonVisible) View.VISIBLE else View.GONE
                headerDivider.visibility =
                    if (state.isBackButtonVisible) View.VISIBLE else View.GONE
                headerCounter.run {
                    // The counter is hidden for a null or blank label such as "  ", but the text
                    // is still assigned, so a blank label stays on a hidden view.
                    visibility = if (state.counterLabel != null &&
                        !state.counterLabel.isBlank()
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    text = state.counterLabel
                }
            }

            footer.run {
                applyButton.isEnabled = state.viewItemsEnabled
            }

            sizeFilterEmptyStateLabel.visibility = if (state.sizeEmptyStateVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            with(recyclerView) {
                // Each slide loads its animation and schedules it for the next layout pass;
                // NoAnimation schedules nothing.
                when (state.animType) {
                    AnimType.LeftToRight -> {
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(
                            context,
                            R.anim.level_up_filters_list_animation_out_left_to_right,
                        )
                        scheduleLayoutAnimation()
                    }

                    AnimType.NoAnimation -> {
                        // Do nothing
                    }

                    AnimType.RightToLeft -> {
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(
                            context,
                            R.anim.level_up_filters_list_animation_out_right_to_left,
                        )
                        scheduleLayoutAnimation()
                    }
                }
            }
        }

        // The list is submitted last, and its callback scrolls back to the first row once the
        // adapter reports that the new list has been applied.
        fragment.adapter.submitList(state.displayingCategories) {
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }
}
