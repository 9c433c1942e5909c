/*
 * A bottom sheet for picking a sort order. It reads the launch mode and current sort key from its
 * arguments, hides the options that do not apply to that mode, pre-checks the button for the
 * current key, and then passes check changes to a SortOptionCheckedListener built with this
 * fragment. The arguments are read lazily, so they are first read in onViewCreated.
 */
package com.dalterel.sort_filters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.analytics2.AnalyticsTracker
import app.minelor.SortFilterBottomSheetHiltBase
import app.minelor.SortOptionCheckedListener
import com.dalterel.ui_binding.viewBinding
import com.dalterel.lystapp.R
import app.navigation2.NavigationOptions
import com.dalterel.sort_filters.databinding.FragmentSortFilterBinding
import javax.inject.Inject

class SortFilterBottomSheetFragment : SortFilterBottomSheetHiltBase() {

    @Inject
    lateinit var tracker: AnalyticsTracker
    private val binding by viewBinding(FragmentSortFilterBinding::bind, null, null)
    /**
     * If the key is absent, getString returns null and the !! throws on first access. Any value
     * not mapped below falls back to recommended.
     */
    private val selectedFilterArg: String by lazy { requireArguments().getString("SELECTED_FILTER_KEY")!! }
    val isChildFragment: Boolean by lazy { requireArguments().getBoolean("IS_CHILD_FRAGMENT_KEY") }
    private val sortType: NavigationOptions.LaunchMode by lazy {
        // The cast throws if the key is missing or holds a value of another type.
        requireArguments().getSerializable("SORT_TYPE_KEY") as NavigationOptions.LaunchMode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sort_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DEFAULT (the search feeds) hides the last-saved option; WISHLIST hides newest and
        // recommended.
        when (sortType) {
            NavigationOptions.LaunchMode.DEFAULT -> binding.lastSavedRadioButton.isGone = true
            NavigationOptions.LaunchMode.WISHLIST -> {
                binding.newestRadioButton.isGone = true
                binding.recommendedRadioButton.isGone = true
            }
            else -> Unit
        }

        // The initial check is made before the listener is attached, so restoring the current
        // choice does not reach SortOptionCheckedListener. For example, "price_asc" checks the
        // low-price button, and an unmapped key such as "rating" checks recommended.
        binding.group.check(
            when (selectedFilterArg) {
                "last_saved" -> R.id.lastSavedRadioButton
                "newest" -> R.id.newestRadioButton
                "price_desc" -> R.id.highRadioButton
                "price_asc" -> R.id.lowRadioButton
                else -> R.id.recommendedRadioButton
            }
        )

        binding.group.setOnCheckedChangeListener(SortOptionCheckedListener(this))
    }
}
