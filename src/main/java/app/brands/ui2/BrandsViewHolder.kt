/*
 * A sealed base for the adapter's row holders, letting its when over holder types stay exhaustive.
 */
package app.brands.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BrandsViewHolder(layout: View) :
    RecyclerView.ViewHolder(layout)
