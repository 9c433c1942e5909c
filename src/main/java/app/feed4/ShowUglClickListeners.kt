package app.feed4

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.Action
import com.dalterel.core_feeds.view.FeedView
import com.dalterel.core_feeds.view.FeedView.Companion.fragmentOf

/**
 * The action of a save-to-list snackbar on a feed: opens the save-to-list sheet for the product, so
 * the user can pick another list.
 */
open class ShowUglClickListener(
    private val view: FeedView,
    private val productId: String,
    private val image: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.uglNavigator.showSaveUglSheet(view.fragmentOf.findNavController(), productId, image)
    }
}

/** The snackbar shown once a new list holds the product. */
class ShowUglSuccessClickListener(view: FeedView, action: Action.ShowSnackBarCreateUglSuccess) :
    ShowUglClickListener(view, action.productId, action.image)

/** The snackbar shown once the product is saved to a list. */
class ShowUglToastClickListener(view: FeedView, action: Action.ShowUglToast) :
    ShowUglClickListener(view, action.productId, action.image)
