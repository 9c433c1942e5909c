/*
 * Holds the four row kinds that FilterListAdapter creates, pairing each view binding with the
 * listener type for that kind. Each holder passes a different part of its binding up as itemView:
 * the layout for a root row, getRoot() for child and size rows, and the root cast to
 * MaterialCardView for a colour row. Listeners are immutable and default to null, in which case
 * taps do nothing.
 */
package app.home.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewListenerAdapter
import com.google.android.material.card.MaterialCardView
import app.filters.ui.CallbackAdapter
import app.ui.binding.BannerBinding
import app.ui.binding.LayoutBinding
import app.ui.binding.SizeFilterItemBinding
import app.ui.bindings.SwitchableLayoutBinding
import app.filters.ui.FilterRowListener as WrappedCallback

internal sealed class ListItemViewHolder<T>(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(viewGroup) {
    internal class RootViewHolder<T>(
        val binding: SwitchableLayoutBinding,
        val listener: CallbackAdapter? = null
    ) : ListItemViewHolder<T>(binding.layout)

    internal class ChildViewHolder<T>(
        val binding: LayoutBinding,
        val listener: ViewListenerAdapter? = null
    ) : ListItemViewHolder<T>(binding.getRoot())

    internal class SizeViewHolder<T>(
        val binding: SizeFilterItemBinding,
        val listener: WrappedCallback? = null
    ) : ListItemViewHolder<T>(binding.getRoot())

    internal class ColourViewHolder<T>(
        val binding: BannerBinding,
        val listener: WrappedCallback? = null
    ) : ListItemViewHolder<T>(binding.root as MaterialCardView)
}
