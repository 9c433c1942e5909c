/*
 * Shows a flat list of group header rows and single preference rows, each a name and a switch. The
 * fragment replaces items wholesale and calls notifyDataSetChanged, with no diffing. Tapping the
 * switch or the row calls the listener a holder captured at creation, passing the model bound at
 * that position.
 */
package account.marketingpreferences.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.account.databinding.ItemHeaderMarketingPreferencesBinding
import com.dalterel.account.databinding.ItemMarketingPreferencesBinding

internal class PreferencesAdapter : RecyclerView.Adapter<PreferenceViewHolder>() {

    /**
     * Replace only together with a notify call, or bound positions can run past the end or reach
     * the wrong row type.
     */
    var items = listOf<PreferencesUiModel>()
    /**
     * Read only in onCreateViewHolder, so holders made before a listener is set keep null.
     */
    var itemListener: ((PreferencesUiModel.PreferencesItemUI) -> Unit)? = null
    var groupListener: ((PreferencesUiModel.PreferencesGroupUI) -> Unit)? = null

    // View types: 1 is a group header row, 2 is a single preference row
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PreferencesUiModel.PreferencesItemUI -> 2
        is PreferencesUiModel.PreferencesGroupUI -> 1
    }

    override fun getItemCount(): Int = items.size

    /** The fragment asks for stable ids: a row keeps its place in the list, so its position is its id. */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreferenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 1 and 2 are the only values getItemViewType returns; anything else throws.
        return when (viewType) {
            1 -> {
                PreferenceViewHolder.GroupViewHolder(
                    ItemHeaderMarketingPreferencesBinding.inflate(inflater, parent, false),
                    groupListener
                )
            }
            2 -> {
                PreferenceViewHolder.ItemViewHolder(
                    ItemMarketingPreferencesBinding.inflate(inflater, parent, false),
                    itemListener
                )
            }
            else -> throw IllegalStateException("Unknown ViewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        when (holder) {
            is PreferenceViewHolder.GroupViewHolder -> {
                // The cast holds because the holder type came from getItemViewType at this same
                // position.
                val groupItem = items[position] as PreferencesUiModel.PreferencesGroupUI
                holder.binding.apply {
                    preferencesName.text = groupItem.displayedName
                    preferencesToggle.isChecked = groupItem.enabled
                    // A direct tap has already flipped the switch, but groupItem is the model from
                    // the last bind, so its enabled is the state before the tap.
                    preferencesToggle.setOnClickListener { holder.listener?.invoke(groupItem) }
                    root.setOnClickListener {
                        // Flipping by hand makes a row tap leave the same visible state as a
                        // switch tap before the listener runs.
                        preferencesToggle.isChecked = !preferencesToggle.isChecked
                        holder.listener?.invoke(groupItem)
                    }
                }
            }
            is PreferenceViewHolder.ItemViewHolder -> {
                val preferenceItem = items[position] as PreferencesUiModel.PreferencesItemUI
                holder.binding.apply {
                    preferencesName.text = preferenceItem.displayedName
                    preferencesToggle.isChecked = preferenceItem.enabled
                    preferencesToggle.requestLayout()
                    preferencesToggle.setOnClickListener { holder.listener?.invoke(preferenceItem) }
                    root.setOnClickListener {
                        preferencesToggle.isChecked = !preferencesToggle.isChecked
                        holder.listener?.invoke(preferenceItem)
                    }
                }
            }
        }
    }
}
