/*
 * Row holder for a localized size; it keeps the generated binding and the click listener that the
 * adapter calls.
 */
package app.productdetails.sizepicker

import databinding.ItemLocalizedSelectSizeBinding

internal class LocalizedSizeViewHolder(
        val binding: ItemLocalizedSelectSizeBinding,
        val listener: SizePickerAdapter.SizeClickListener
    ) : SizePickerViewHolder(binding.root)
