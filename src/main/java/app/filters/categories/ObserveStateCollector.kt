/*
 * Renders each emitted view-model state onto the fragment's views. It sets the header texts and
 * buttons, shows the breadcrumb trail as the back button's text, and updates the selection
 * counter, list enabling and the size empty-state label. It then sets the list's animation and
 * items. Every emission rewrites these views from the state alone, except categoryTitle, which is
 * touched only when breadcrumbs exist.
 */
package app.filters.categories

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.animation.AnimationUtils
import androidx.core.text.toSpannable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector
import categoryfilters.continuations.AnimType

class ObserveStateCollector(
    private val fragment: CategoryV1FiltersBottomSheetFragment
) : FlowCollector<CategoryV1FiltersViewModel.CategoryFilterState> {
    override suspend fun emit(value: CategoryV1FiltersViewModel.CategoryFilterState) {
        with(fragment) {
            with(value) {
                with(binding.header) {
                    headerTitle.text = title
                    headerClear.isEnabled = isClearButtonEnabled

                    // With null or empty breadcrumbs, categoryTitle keeps its previous text and
                    // visibility. Otherwise it shows the first label and is hidden while the back
                    // button is visible.
                    if (!breadcrumbs.isNullOrEmpty()) {
                        categoryTitle.text = breadcrumbs?.first()
                        categoryTitle.isGone = isBackButtonVisible
                    }
                    headerBack.isVisible = isBackButtonVisible

                    // Breadcrumb path: every label underlined, joined by " > "
                    val labels = breadcrumbs.orEmpty()
                    headerBack.text =
                        SpannableStringBuilder().apply {
                            // A separator goes before every label but the first. For example,
                            // ["Women", "Shoes"] yields "Women > Shoes", with each label
                            // underlined and the separators not.
                            labels.mapIndexed { index, s ->
                                if (index != 0 && index != labels.size) append(" > ")
                                val content = SpannableString(s)
                                content.setSpan(
                                    UnderlineSpan(),
                                    0,
                                    content.length,
                                    0
                                )
                                append(content)
                            }
                        }.toSpannable()

                    // The counter is shown only for non-null, non-blank text. "1" appears, while
                    // null (as set by clear) or "  " hides it.
                    headerCounter.isVisible = counterLabel.isNullOrEmpty().not() && counterLabel?.isBlank() != true
                    headerCounter.text = counterLabel
                }

                // viewItemsEnabled is applied only to binding.items.content; the category list
                // below is not disabled here.
                binding.items.content.isEnabled = viewItemsEnabled

                binding.sizeFilterEmptyStateLabel.isVisible = sizeEmptyStateVisible

                binding.categoryList.apply {
                    // NoAnimation keeps whatever layoutAnimation was set before and schedules
                    // nothing. The other two cases load their animation and schedule it for the
                    // next layout.
                    when (animType) {
                        AnimType.NoAnimation -> {
                        }

                        AnimType.LeftToRight -> {
                            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                                context,
                                R.anim.level_up_filters_list_animation_out_left_to_right
                            )
                            scheduleLayoutAnimation()
                        }

                        AnimType.RightToLeft -> {
                            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                                context,
                                R.anim.level_up_filters_list_animation_out_right_to_left
                            )
                            scheduleLayoutAnimation()
                        }
                    }

                    // The adapter is reassigned on every emission before the new display items are
                    // submitted.
                    adapter = fragment.adapter
                    fragment.adapter.submitList(displayingCategories) {
                    }
                }
            }
        }
    }
}
