package app.util

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import java.util.ArrayList

// The advanced-filters navigation of AppHelpers (moved out of AppHelpers.kt): it needs the filters
// screen, the helpers in AppHelpers.kt do not.

fun AppHelpers.launchAdvancedFilters(
  activity: FragmentActivity?,
  launcher: ActivityResultLauncher<Intent>,
  activeFilters: ArrayList<out Parcelable>?,
  filterViewType: Parcelable,
  numberOfAvailableBrands: Int
) {

  val intent = Intent(activity, AdvancedFilterActivity::class.java)
  intent.putParcelableArrayListExtra("ACTIVE_FILTERS_EXTRA", activeFilters)
  intent.putExtra("EXTRA_TYPE", filterViewType)
  intent.putExtra("BRANDS_COUNT_EXTRA", numberOfAvailableBrands)
  launcher.launch(intent)
}
