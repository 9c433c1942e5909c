package buyoptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The buy options section's container: its best-price card, compare button and loading shimmer, one under another. */
open class BaseBuyOptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
