package app.brands.ui2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so onBindViewHolder only ever handles these three subclasses.
 */
sealed class BrandsViewHolder(layout: ConstraintLayout) :
    RecyclerView.ViewHolder(layout)
