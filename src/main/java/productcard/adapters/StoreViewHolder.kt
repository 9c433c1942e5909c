/*
 * Row holder keeping the ContainerBinding; its container is cast to LinearLayoutCompat, so any
 * other container type throws a ClassCastException.
 */
package productcard.adapters

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ContainerBinding

internal class StoreViewHolder(val binding: ContainerBinding) :
    RecyclerView.ViewHolder(binding.container as LinearLayoutCompat)
