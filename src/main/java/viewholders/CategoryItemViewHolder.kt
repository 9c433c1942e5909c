package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.home.items.ListItemAdapter
import app.internal.MultiListener
import app.login.MenuAndFragmentListener
import app.ui.binding3.ItemGroupedNotificationBinding
import com.dalterel.lystapp.R
import ui.decoration.DividerDecoration

/**
 * Holds a grouped notification row whose inner list uses its own adapter. It sets up the list with
 * divider decoration once, at construction time.
 */
internal class CategoryItemViewHolder(
    internal val binding: ItemGroupedNotificationBinding,
    internal val interactor: MenuAndFragmentListener?,
    internal val listener: MultiListener?
) : RecyclerView.ViewHolder(binding.root) {

    internal val adapter = ListItemAdapter(1)

    init {
        binding.listItems.run {
            // The qualified reference is needed because inside run, the plain name adapter means
            // the RecyclerView's own property.
            adapter = this@CategoryItemViewHolder.adapter
            // The divider is added only if the drawable resolves; otherwise the list shows no
            // dividers.
            context.getDrawable(R.drawable.list_item_dividers)?.let { drawable ->
                addItemDecoration(DividerDecoration(context, drawable))
            }
        }
    }
}
