/*
 * Clears the fragment's held snackbar when it is dismissed for any reason, so the next error
 * builds a fresh one.
 */
package app.search.brands

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dalterel.search.searchbrands.view.SearchBrandsFragment

class SnackbarDismissCallback(
  private val fragment: SearchBrandsFragment
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

  override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
    fragment.snackbar = null
  }
}
