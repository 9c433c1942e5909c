package app.filters

import androidx.core.os.bundleOf
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import utils.toArrayList

internal class EventCollector(private val fragment: PritaToV2BottomSheetFragment) : FlowCollector<SizeFilterEvent> {

    override suspend fun emit(value: SizeFilterEvent) {
        when (value) {
            SizeFilterEvent.Dismiss -> {
                fragment.dismiss()
            }

            is SizeFilterEvent.OpenCategoryFilters -> {
                // Here the sheet is dismissed before the result is sent; ApplyFilters sends first
                // and dismisses last.
                fragment.dismiss()
                // The receiving side must read these exact keys from the result bundle.
                val bundle = bundleOf(
                    "LEVEL_UP_FILTERS_ARGS_KEY" to value.direction,
                    "LevelUpFilterConstants:ARGS_KEY" to value.fromSizeFilter,
                )
                // Child fragments deliver through the activity's fragment manager, others through
                // g.a_2.N; both use the same request key.
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.c0(
                        bundle,
                        "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                    )
                } else {
                    g.a_2.N(
                        bundle,
                        fragment,
                        "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
                    )
                }
            }

            is SizeFilterEvent.ApplyFilters -> {
                // The filters are turned into an ArrayList before being put in the bundle.
                val bundle = bundleOf(
                    "LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to value.filters.toArrayList(),
                )
                if (value.isChildFragment) {
                    fragment.requireActivity().supportFragmentManager.c0(
                        bundle,
                        "LevelUpFilterConstants:REQUEST_KEY",
                    )
                } else {
                    g.a_2.N(
                        bundle,
                        fragment,
                        "LevelUpFilterConstants:REQUEST_KEY",
                    )
                }

                fragment.dismiss()
            }
        }
    }
}
