/*
 * Renders a flattened category tree as rows, each with a radio button and an arrow icon, and
 * indents each row by its nesting level. Rows are inflated from filter_category_item and bound
 * from the categories list, which the owner replaces and then notifies. Clicking a radio button
 * passes the row's item and current position to the listener given at construction.
 */
package app.fragment

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.ContainerBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dalterel.lystapp.R
import app.filters2.AdvancedFilters
import app.feed.listeners.QuickFilterAction

class CategoryAdapter(
    private val itemClickListener: (AdvancedFilters, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this list does not refresh any rows, so callers must notify the adapter
     * afterwards.
     */
    var categories: List<AdvancedFilters> = emptyList()

    inner class CategoryViewHolder(
        val binding: ContainerBinding,
        val listener: (AdvancedFilters, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryHolder = holder as CategoryViewHolder
        val item = categories[position]
        (categoryHolder.binding.second as MaterialRadioButton).text = item.label
        // Indent each category by 20dp per nesting level
        (categoryHolder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            // The dp-to-pixel factor is truncated before it is multiplied by the level. At
            // densityDpi 480, 480/160*20 = 60 px, so level 2 gives 120 px and level 0 gives no
            // indent.
            setMargins(
                (categoryHolder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 20).toInt() * item.level,
                topMargin,
                rightMargin,
                bottomMargin,
            )
        }
        // ResetAction shows a down chevron and ApplyAction shows an up chevron, while other states
        // set no image.
        when (item.state) {
            QuickFilterAction.ResetAction -> {
                (categoryHolder.binding.tag as AppCompatImageView).setImageResource(R.drawable.ic_chevron_down_16)
            }
            QuickFilterAction.ApplyAction -> {
                (categoryHolder.binding.tag as AppCompatImageView).setImageResource(R.drawable.ic_chevron_up_16)
            }
            else -> Unit
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so leaf rows keep the same layout as
        // rows that have children.
        if (item.children.isEmpty()) (categoryHolder.binding.tag as AppCompatImageView).visibility = View.INVISIBLE
        else (categoryHolder.binding.tag as AppCompatImageView).visibility = View.VISIBLE

        (categoryHolder.binding.second as MaterialRadioButton).isChecked = item.state == QuickFilterAction.ApplyAction

        (categoryHolder.binding.second as MaterialRadioButton).setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows later moves. It can be NO_POSITION (-1) while the row is being removed.
            categoryHolder.listener(item, categoryHolder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        // The row is inflated without attaching it, so RecyclerView can attach it itself. viewType
        // is ignored because every row uses this same layout.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.filter_category_item, parent, false)
        var missingId = R.id.categoryArrow
        val categoryArrow = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.categoryArrow)
        if (categoryArrow != null) {
            val layout = itemView as ConstraintLayout
            missingId = R.id.categoryParentRadioButton
            val radioButton = ViewBindings.findChildViewById<MaterialRadioButton>(itemView, R.id.categoryParentRadioButton)
            if (radioButton != null) {
                return CategoryViewHolder(
                    ContainerBinding(layout, categoryArrow, layout, radioButton, 1),
                    itemClickListener,
                )
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
