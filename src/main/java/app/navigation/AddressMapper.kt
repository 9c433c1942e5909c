package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.dalterel.lystapp.R
import navigation.NavigationOptions

/** Navigation from the search landing to the designers screen (FennoRexFragment). */
object AddressMapper {
    /**
     * Opens the designers screen; [openAllBrandsTab] chooses whether it starts on the A to Z tab
     * (FennoRexViewModel reads it as KEY_OPEN_ALL_BRANDS).
     */
    @JvmStatic
    fun openAllBrands(navController: NavController, openAllBrandsTab: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("KEY_OPEN_ALL_BRANDS", openAllBrandsTab)
        navController.navigate(R.id.fennoRexFragment, bundle, NavigationOptions.defaultNavOptions)
    }
}
