/*
 * Sealed RecyclerView holders for the preferences list. A header holder serves a group and a row
 * holder serves a single item, and each keeps its view binding plus an optional listener typed to
 * the matching UI model.
 */
package account.marketingpreferences.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.account.databinding.ItemHeaderMarketingPreferencesBinding
import com.dalterel.account.databinding.ItemMarketingPreferencesBinding

sealed class PreferenceViewHolder(itemRoot: ConstraintLayout) : RecyclerView.ViewHolder(
    itemRoot
) {

    class GroupViewHolder(
        val binding: ItemHeaderMarketingPreferencesBinding,
        val listener: ((PreferencesUiModel.PreferencesGroupUI) -> Unit)?
    ) : PreferenceViewHolder(binding.root) {

        companion object {

            /**
             * Header rows use view type id 0; ItemViewHolder declares no view type constant here.
             */
            const val VIEW_TYPE: Int = 0
        }
    }

    class ItemViewHolder(
        val binding: ItemMarketingPreferencesBinding,
        val listener: ((PreferencesUiModel.PreferencesItemUI) -> Unit)?
    ) : PreferenceViewHolder(binding.root)
}
