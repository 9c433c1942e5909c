package clicks

import android.view.View
import com.dalterel.design.ugl.UglCard

/** Click listener a view sets on itself. Kind 1: a list card tells its item listener it was tapped. */
class OwnerClickListener(private val owner: UglCard, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            owner.itemClickListener?.onItemClick()
        }
    }
}
