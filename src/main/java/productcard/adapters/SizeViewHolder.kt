/*
 * Row holder that keeps the ResultsStateBinding and uses its root as the item view.
 */
package productcard.adapters

import androidx.recyclerview.widget.RecyclerView
import app.productlist.layout.ResultsStateBinding

internal class SizeViewHolder(val binding: ResultsStateBinding) : RecyclerView.ViewHolder(binding.root)
