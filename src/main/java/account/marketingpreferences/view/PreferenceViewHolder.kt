package account.marketingpreferences.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.y_2
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ThreeViewBinding
import app.binding3.ValueRowBinding
import com.dalterel.app.filter.FilterSelectionCallback

/**
 * Sealed, so code matching on row holders covers both kinds. Each holder is rooted on its
 * binding's ConstraintLayout.
 */
sealed class PreferenceViewHolder(itemRoot: ConstraintLayout) : RecyclerView.ViewHolder(
    itemRoot
) {

    class GroupViewHolder(
        val binding: ThreeViewBinding,
        val listener: FilterSelectionCallback
    ) : PreferenceViewHolder(binding.root) {

        companion object {

            /**
             * Only group rows declare a view type constant here.
             */
            const val VIEW_TYPE: Int = 0
        }
    }

    class ItemViewHolder(
        val binding: ValueRowBinding,
        val fragment: y_2
    ) : PreferenceViewHolder(binding.root)
}
