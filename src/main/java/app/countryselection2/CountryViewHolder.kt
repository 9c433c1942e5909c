/*
 * List item holder for a text binding, carrying an optional item listener and view type 0.
 */
package app.countryselection2

import androidx.recyclerview.widget.RecyclerView
import app.binding3.TextBinding

class CountryViewHolder(
    val binding: TextBinding,
    @JvmField val listener: CountryItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val viewType = 0
    }
}
