package navigation

import android.os.Parcelable
import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize

/**
 * Opens the "save to list" sheet for a product. The sheet reads its [Request] from the
 * "UGL_KEY_ARGS" argument.
 */
interface UglNavigator {

    fun showSaveUglSheet(navController: NavController, productId: String, productImage: String)

    /**
     * domain, type and id name the list the sheet was opened from (a list's own feed), so the sheet
     * can tell when that list changes; they are null elsewhere.
     */
    @Parcelize
    data class Request(
        val productId: String,
        val image: String,
        val domain: String? = null,
        val type: String? = null,
        val id: String? = null,
    ) : Parcelable
}
