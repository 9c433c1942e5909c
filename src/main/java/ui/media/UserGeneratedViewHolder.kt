/*
 * Row holder whose item view is its binding's root.
 */
package ui.media

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemUserGeneratedBinding

class UserGeneratedViewHolder(
    val binding: ItemUserGeneratedBinding
) : RecyclerView.ViewHolder(binding.root)
