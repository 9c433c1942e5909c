package torlavia

import androidx.core.os.bundleOf
import app.support.checks.CommonUtils
import app.support.fragments.FragmentResultUtils
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    val fragment: TorlaViaBottomSheetFragment

) : FlowCollector<FilterResult> {
    override suspend fun emit(value: FilterResult) {
        when (value) {
            FilterResult.Dismiss -> fragment.dismiss()
            is FilterResult.SetResult -> {
                // Converted to an ArrayList so the list can be stored in the Bundle.
                val result = CommonUtils.toArrayList(value.filters)
                val bundle = bundleOf(
                    "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to result
                )
                // Child fragments send through the activity's supportFragmentManager, others
                // through FragmentResultUtils; both use the same request key.
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.c0(bundle, "LevelUpFilterConstants:REQUEST_KEY")
                } else {
                    FragmentResultUtils.setFragmentResult(bundle, fragment, "LevelUpFilterConstants:REQUEST_KEY")
                }
                // The result is sent before dismissing, while requireActivity still has an
                // activity.
                fragment.dismiss()
            }
        }
    }
}
