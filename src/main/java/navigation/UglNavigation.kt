/*
 * Opens the save sheet's navigation graph, passing the product's id and image as its Request; the
 * list fields stay null.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.dalterel.lystapp.R

class UglNavigation : UglNavigator {

    override fun showSaveUglSheet(navController: NavController, productId: String, productImage: String) {
        val bundle = Bundle()
        // The key must match the one the sheet reads its Request from.
        bundle.putParcelable("UGL_KEY_ARGS", UglNavigator.Request(productId, productImage))
        navController.navigate(R.id.ugl_nav_graph, bundle, null)
    }
}
