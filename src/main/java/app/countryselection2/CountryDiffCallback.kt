/*
 * Tells DiffUtil that rows sharing a code are the same country, and redraws such a row only when
 * any field differs.
 */
package app.countryselection2

import androidx.recyclerview.widget.DiffUtil

class CountryDiffCallback : DiffUtil.ItemCallback<CountryUi>() {
    override fun areItemsTheSame(oldItem: CountryUi, newItem: CountryUi) =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: CountryUi, newItem: CountryUi) = oldItem == newItem
}
