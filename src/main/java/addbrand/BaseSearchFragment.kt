package addbrand

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.di.HiltInjectedFragment
import app.dialog.ViewUtils
import com.dalterel.lystapp.R

/**
 * Hilt base of the add-brand screen: the search field's text goes to [onQueryChanged], the
 * keyboard hides when the field loses focus or is cleared, and scrolling the list to its end asks
 * for the next page ([loadMore]).
 */
abstract class BaseSearchFragment(@LayoutRes contentLayoutId: Int) : HiltInjectedFragment(contentLayoutId) {

    abstract fun onQueryChanged(query: String)

    abstract fun loadMore()

    fun onTextChanged(text: String) = onQueryChanged(text)

    fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) view?.let(ViewUtils::hideKeyboard)
    }

    fun onIconClear() {
        view?.let(ViewUtils::hideKeyboard)
    }

    override fun inject() {
        (generatedComponent() as AddBrandInjector).injectAddBrandFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.addBrandsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }
}
