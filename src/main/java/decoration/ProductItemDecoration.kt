package decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * The carousel's item decoration. The carousel's images fill the recycler edge to edge, one at a
 * time, so it adds no offsets of its own.
 */
class ProductItemDecoration : RecyclerView.ItemDecoration()
