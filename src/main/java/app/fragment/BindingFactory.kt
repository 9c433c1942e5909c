/*
 * Builds the category filter screen's binding from an inflated root by looking up the toolbar, the
 * recycler view and the progress indicator in turn. If any of them is absent it fails with the
 * resource name of the first one it could not find.
 */
package app.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalterel.lystapp.R
import databinding.FragmentCategoryFiltersBinding

internal object BindingFactory : (View) -> FragmentCategoryFiltersBinding {
    override fun invoke(view: View): FragmentCategoryFiltersBinding {
        // missingId always holds the ID currently being looked up, so the error names the first
        // absent view; for example, a missing recycler view leaves it at
        // advancedFiltersRecyclerView.
        var missingId = R.id.AdvancedFilterToolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.AdvancedFilterToolbar)
        if (toolbar != null) {
            missingId = R.id.advancedFiltersRecyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.advancedFiltersRecyclerView)
            if (recyclerView != null) {
                // The root is cast rather than looked up, so the layout's root element must be a
                // ConstraintLayout.
                val layout = view as ConstraintLayout
                val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.filterProgressIndicator)
                if (indicator != null) {
                    return FragmentCategoryFiltersBinding(toolbar, recyclerView, layout, indicator)
                }
                missingId = R.id.filterProgressIndicator
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
