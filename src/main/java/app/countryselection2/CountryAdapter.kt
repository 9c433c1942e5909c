/*
 * Renders CountryUi rows as single-text list items, lets ListAdapter diff submitted lists through
 * CountryDiffCallback, and gives the fast scroller its popup text. clickHandler must be assigned
 * before holders are created, because it is passed to each CountryViewHolder only when that holder
 * is built.
 */
package app.countryselection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.listeners.ItemClickListener
import app.binding3.TextBinding
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class CountryAdapter :
    ListAdapter<CountryUi, CountryViewHolder>(CountryDiffCallback()),
    RecyclerViewFastScroller.OnPopupTextUpdate {
    var clickHandler: CountryItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.binding.text.text = country.name
        // The listener is replaced on every bind so a recycled row always carries the country now
        // at its position; the 1 is the listener kind.
        holder.binding.root.setOnClickListener(ItemClickListener(1, holder, country))
    }

    // The fast scroller popup shows the first letter of the country name
    override fun onChange(position: Int): CharSequence = getItem(position).name.first().toString()
}
