/*
 * Shows a list of payment options in a RecyclerView, driven by DiffUtil, and reports taps to an
 * optional listener. Each row's tick icon and the selected state of its root view both follow the
 * option's isSelected flag. The listener set on the adapter is handed to each view holder when the
 * holder is created.
 */
package checkout.payment.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment2.PaymentOption
import coil.load
import com.dalterel.lystapp.databinding.PaymentOptionItemViewBinding

class PaymentOptionsAdapter : ListAdapter<PaymentOption, PaymentOptionsAdapter.PaymentOptionViewHolder>(
    PaymentOptionDiffCallback
) {

    var clickListener: OptionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        return PaymentOptionViewHolder(
            PaymentOptionItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            clickListener
        )
    }

    /**
     * Runs inside the holder and then the binding, so inside the click lambda clickListener
     * resolves to the holder's copy, which was taken when the holder was created.
     */
    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) =
        holder.run {
            val paymentOption: PaymentOption = getItem(position)
            with(binding) {
                paymentMethodOptionTickIcon.isVisible = paymentOption.isSelected
                paymentMethodOptionName.text = paymentOption.name
                paymentMethodOptionIcon.load(paymentOption.iconResId)
                root.isSelected = paymentOption.isSelected
                root.setOnClickListener {
                    clickListener?.onOptionClicked(paymentOption)
                }
            }
        }

    class PaymentOptionViewHolder(
        val binding: PaymentOptionItemViewBinding,
        val clickListener: OptionClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    fun interface OptionClickListener {
        fun onOptionClicked(paymentOption: PaymentOption)
    }

    object PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {

        /**
         * Rows count as the same item when their ids match, even if other fields change.
         */
        override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses equals, so any field change rebinds that row.
         */
        override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption): Boolean {
            return oldItem == newItem
        }
    }
}
