/*
 * Gathers unrelated helpers: AppHelpers itself reports platform values through the
 * AnalyticsTracker methods and hands full-screen Braze in-app messages to Braze's default factory.
 * Its companion holds static functions that map network DTOs to models (notifications, checkout
 * documents and prices, nested filter trees), guard navigation, check a permission together with
 * its app op, read text-resource attributes, pack a float and a flag into one Long, test
 * elliptic-curve points, and store Branch preinstall campaign and partner values. None of these
 * functions keeps state between calls. The preinstall path runs in a set order:
 * readPreinstallSystemData finds a file path, then a background thread passes the parsed file to
 * applyPreinstallJson.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.res.TypedArray
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.app.AppOpsManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections as Directions
import androidx.navigation.fragment.NavHostFragment
import app.device.AnalyticsTracker
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilterResponse as FilterResponse
import app.filters2.AdvancedFilterResponseResult as FilterDto
import app.filters2.AdvancedFilters as FilterModel
import app.filters2.FilterType
import app.logging.LogRegistry
import checkout5.DocumentResult
import checkout5.PriceInfoResult
import checkout6.DocumentResponse
import checkout6.PriceInfo
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.dalterel.lystapp.R
import com.dalterel.navigation.NavigationException
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import kotlinx.coroutines.CoroutineScope
import notifications5.NotificationItemResponse as Entity
import notifications5.NotificationJson as EntityDto
import java.io.File
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.security.spec.EllipticCurve
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class AppHelpers : AnalyticsTracker, IInAppMessageViewFactory {

  /**
   * The platform's user-visible release string, appended after the fixed prefix "Android ".
   */
  override fun getTrackingId(): String {
    return "Android " + Build.VERSION.RELEASE
  }

  /**
   * The numeric API level as decimal text, not a generated token.
   */
  override fun getSessionToken(): String {
    return Build.VERSION.SDK_INT.toString()
  }

  /**
   * The full-screen in-app message view: Braze's own full-view factory builds it (the graphic-only
   * layout when the message's image style asks for it, the text, header, colours and buttons
   * otherwise, resized for tablets).
   */
  override fun createInAppMessageView(
      activity: Activity,
      inAppMessage: IInAppMessage
  ): View {
    return DefaultInAppMessageFullViewFactory().createInAppMessageView(activity, inAppMessage)
  }

  override fun flush() {}

  companion object {
    @JvmField
    var instance: AppHelpers? = null

    /**
     * Attribute ids for obtainStyledAttributes; index i in the resulting TypedArray refers to
     * entry i here, so reordering this array changes which index reads which attribute.
     */
    @JvmField
    val recyclerViewAttrs =
      intArrayOf(
        android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd)

    /**
     * The view model's own coroutine scope (androidx's viewModelScope): one scope per ViewModel,
     * kept under a fixed tag key, so every call for the same ViewModel returns the same scope.
     */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
      return viewModel.viewModelScope
    }

    // The flag is stored in the low 32 bits of the packed value
    fun isFirstFloatNonZero(f: Long): Boolean {
      // Reads only the low 32 bits, so it reports the flag written by packFloatAndBool and ignores
      // the float in the high half; a packed (3.5f, false) gives false.
      return (f.toInt() != 0)
    }

    /**
     * Tests the short Weierstrass equation y² ≡ x³ + ax + b (mod p), with the first argument as x
     * and the second as y. With p = 17, a = 2, b = 2 and (5, 1): left side 1, right side 137 mod
     * 17 = 1, so it returns true. BigInteger.mod always gives a non-negative result, so negative
     * coordinates are reduced before comparing. A curve whose field is not an ECFieldFp fails the
     * cast with ClassCastException.
     */
    fun isPointOnCurve(
      integer: BigInteger,
      integer2: BigInteger,
      eCParameterSpec: ECParameterSpec
    ): Boolean {
      val curve: EllipticCurve = eCParameterSpec.getCurve()
      val a: BigInteger = curve.getA()
      val b: BigInteger = curve.getB()
      val field = curve.getField() as ECFieldFp
      val p: BigInteger = field.p
      if (integer2
              .pow(2)
              .mod(p) !=
          integer
              .pow(3)
              .add(a.multiply(integer))
              .add(b)
              .mod(p)) {
        return false
      }
      return true
    }

    @JvmStatic
    fun navigateSafely(
      m: NavController,
      z: Directions
    ) {
      try {
        val e = m.currentDestination
        // The action id is looked up on the current destination first, so navigating from a screen
        // that lacks that action logs a warning instead of reaching navigate; a null current
        // destination also leads to the warning.
        val d = e?.getAction(z.actionId)
        if (d != null) {
          m.navigate(z)
        } else {
          LogRegistry.Logger.dispatch("Navigation", Log.WARN, null, "Tried to navigate from a place without given direction $z", true)
        }
      } catch (e: IllegalArgumentException) {
        // Arguments that navigate rejects are logged as a NavigationException and never reach the
        // caller.
        LogRegistry.Logger.errorWithMessage("Navigation", NavigationException(e), "Wrong navigation")
      }
    }

    fun storeUtmPreinstallParams(
      context: Context,
      map: HashMap<String, String?>
    ) {
      val branch = Branch.getInstance()
      val prefs = PrefHelper.getInstance(context)
      // UTM values are applied only while neither a preinstall partner nor a preinstall campaign
      // is stored yet, so values already stored are kept.
      if (TextUtils.isEmpty(prefs.getString("preinstall_partner")) &&
          TextUtils.isEmpty(prefs.getString("preinstall_campaign"))) {
        // TextUtils.isEmpty is true for null, so the !! below cannot meet a null; utm_campaign
        // becomes the campaign and utm_medium becomes the partner.
        if (!TextUtils.isEmpty(map["utm_campaign"])) {
          val campaign = map["utm_campaign"]!!
          branch.setPreinstallCampaign(campaign)
        }
        if (!TextUtils.isEmpty(map["utm_medium"])) {
          val medium = map["utm_medium"]!!
          branch.setPreinstallPartner(medium)
        }
      }
    }

    /**
     * Copies string[dstBegin until dstEnd] into chars starting at index srcBegin. With "abcdef",
     * srcBegin 2, dstBegin 1 and dstEnd 4, chars[2..4] become 'b', 'c', 'd'. If dstEnd is not
     * greater than dstBegin, nothing is copied; an index outside either bound throws.
     */
    fun copyChars(
      string: String,
      chars: CharArray,
      srcBegin: Int,
      dstBegin: Int,
      dstEnd: Int
    ) {
      for (i in dstBegin..dstEnd - 1) {
        chars[(srcBegin + i) - dstBegin] = string[i]
      }
    }

    @JvmStatic
    fun convertToEntity(dto: EntityDto): Entity {
      return Entity(
        dto.typeLabel ?: "",
        dto.productSlug,
        dto.designerSlug,
        dto.productImage,
        dto.price,
        dto.priceOld,
        dto.title,
        dto.buyNowUrl,
        dto.creationDateLabel,
        dto.seen,
        dto.category,
        dto.productId,
        dto.isCheckOutAvailable)
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or no package can be found,
     * and -2 when the permission is granted but its app op is not MODE_ALLOWED. A permission with
     * no app op counts as granted once checkPermission passes.
     */
    fun Context.checkPermissionCompat(permission: String): Int {
      val pid = android.os.Process.myPid()
      val uid = android.os.Process.myUid()
      var packageName: String? = packageName
      if (checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      val sOp: String? = AppOpsManagerCompat.permissionToOp(permission)
      if (sOp == null) {
        return 0
      }
      if (packageName == null) {
        // Used only when the context reports no package name; the first package sharing this uid
        // is taken.
        val packages: Array<out String>? = packageManager.getPackagesForUid(uid)
        packageName =
            if (packages != null && packages.size > 0) {
              packages[0]
            } else {
              return -1
            }
      }
      var mode: Int
      // uid comes from myUid, so the branch turns on the package name alone: it holds when the
      // context's own name was used and fails when the name was taken from getPackagesForUid.
      if (android.os.Process.myUid() == uid && getPackageName() == packageName) {
        if (Build.VERSION.SDK_INT >= 29) {
          val appOpsManager = getSystemService(AppOpsManager::class.java)
          // On API 29 and above the op is checked for the calling uid first and, only if that is
          // allowed, again for this uid under opPackageName; both must be MODE_ALLOWED.
          mode = appOpsManager.checkOpNoThrow(sOp, Binder.getCallingUid(), packageName)
          if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = appOpsManager.checkOpNoThrow(sOp, uid, opPackageName)
          }
        } else {
          mode = AppOpsManagerCompat.noteProxyOpNoThrow(this, sOp, packageName)
        }
      } else {
        mode = AppOpsManagerCompat.noteProxyOpNoThrow(this, sOp, packageName)
      }
      // MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all map to -2.
      return if (mode == AppOpsManager.MODE_ALLOWED) 0 else -2
    }

    @JvmStatic
    fun mapToRequest(response: DocumentResponse): DocumentResult {
      return DocumentResult(response.url)
    }

    @JvmStatic
    fun mapToMoney(price: PriceInfo): PriceInfoResult {
      // Currency, total, display text and the estimated flag are copied in that order.
      return PriceInfoResult(price.currency, price.totalPrice, price.text, price.isEstimated)
    }

    fun Context.getTextArrayAttr(attrs: AttributeSet?, attrIds: IntArray): Array<CharSequence?> {
      val array = arrayOfNulls<CharSequence>(attrIds.size)
      for (i in attrIds.indices) {
        array[i] = null
      }
      val styledAttrs = obtainStyledAttributes(attrs, attrIds)
      for (i2 in attrIds.indices) {
        // Only attributes set to a resource reference yield an id; literal strings and unset
        // attributes keep the default -1 and leave their entry null.
        val resourceId = styledAttrs.getResourceId(i2, -1)
        if (resourceId != -1) {
          array[i2] = resources.getText(resourceId)
        }
      }
      // The TypedArray must be recycled after the last read and must not be used after this call.
      styledAttrs.recycle()
      return array
    }

    // Float bits in the high 32 bits, flag in the low 32 bits
    fun packFloatAndBool(first: Float, second: Boolean): Long {
      // The mask keeps the flag in the low word and the shift moves the float's raw bits into the
      // high word. For (1.0f, true) the result is 0x3F800000_00000001.
      return ((if (second) 1L else 0L) and 0xFFFFFFFFL) or (first.toBits().toLong() shl 32)
    }

    /**
     * Entries whose flag is set sort before those without it; with equal flags the floats are
     * compared, e.g. 2.5 against 1.0 gives signum(1.5) = 1, and equal floats give 0.
     */
    fun comparePacked(l: Long, l1: Long): Int {
      val z1 = isFirstFloatNonZero(l)
      if (z1 != isFirstFloatNonZero(l1)) {
        return if (z1) -1 else 1
      }
      return Math.signum(Float.fromBits((l shr 32).toInt()) - Float.fromBits((l1 shr 32).toInt())).toInt()
    }

    @JvmStatic
    fun toFilterModel(filter: FilterDto): FilterModel {
      var tmpFilterType: Int
      // The type's ordinal picks the first model argument: ordinal 0 gives 2, ordinal 3 gives 1,
      // and every other ordinal gives 3.
      when (FilterType.fromQueryKey(filter.type).ordinal) {
        0 -> tmpFilterType = 2
        3 -> tmpFilterType = 1
        else -> tmpFilterType = 3
      }

      val str = filter.value
      val str2 = filter.available
      val str3 = filter.active
      val filterType = FilterType.fromQueryKey(filter.type)
      val str4 = filter.label
      val str5 = filter.preFilter
      // Every converted model gets the reset action as its style, whatever the response says.
      val style = QuickFilterAction.ResetAction
      // Children are converted depth first with this same function, so nesting depth is limited
      // only by the stack. A filter without children shares the empty list.
      val fVar: List<FilterModel> = if (filter.children.isEmpty()) {
          emptyList()
        } else {
          val list3 = filter.children
          val arrayList = ArrayList<FilterModel>(list3.size)
          for (child in list3) {
            arrayList.add(toFilterModel(child))
          }
          arrayList
        }

      return FilterModel(tmpFilterType, str, str2, str3, filterType, str4, str5, style, fVar)
    }

    /**
     * Go by argument position, not by the local names: FilterDto receives value, type, label, the
     * mapped children, then available, active and preFilter, in that order.
     */
    @JvmStatic
    fun toFilterDto(filter: FilterResponse): FilterDto {
      // The locals are named after their source fields in shifted order; the argument-order note
      // above gives the actual mapping.
      val z = filter.value
      val type = filter.available
      val str = filter.active
      val filterType = filter.type
      val updateType = filter.label
      val label = filter.preFilter
      // Children are converted recursively, so the DTO tree has the same shape as the response. An
      // empty child list maps to the shared empty list instead of a new list.
      return FilterDto(z, filterType, updateType, if (filter.children.isEmpty()) {
                  emptyList()
                } else {
                  val list3 = filter.children
                  val arrayList = ArrayList<FilterDto>(list3.size)

                  for (it in list3) {
                    arrayList.add(toFilterDto(it))
                  }
                  arrayList
                }, type, str, label)
    }

    /**
     * Walks up the parent chain and returns the controller of the first NavHostFragment found,
     * either the fragment itself or the primary navigation fragment of its parent manager. After that it tries the
     * fragment's view, then a dialog's decor view. It throws IllegalStateException only when none
     * of these gives a controller.
     */
    @JvmStatic
    fun findNavController(findNavController: Fragment): NavController {
      var candidateFragment: Fragment?
      var fragmentForView: View? = null

      candidateFragment = findNavController
      while (candidateFragment != null) {
        if (candidateFragment is NavHostFragment) {
          return candidateFragment.navController
        }
        val secondaryNavFragment =
            candidateFragment.parentFragmentManager.primaryNavigationFragment
        if (secondaryNavFragment is NavHostFragment) {
          return secondaryNavFragment.navController
        }
        candidateFragment = candidateFragment.parentFragment
      }
      // Reached only when no NavHostFragment was found on the parent chain; a fragment with a view
      // never reaches the dialog fallback below.
      val view = findNavController.view
      if (view != null) {
        return androidx.navigation.Navigation.findNavController(view)
      }
      val dialogFragment = findNavController as? androidx.fragment.app.DialogFragment
      if (dialogFragment != null) {
        val dialog = dialogFragment.dialog
        if (dialog != null) {
          val window = dialog.window
          if (window != null) {
            fragmentForView = window.decorView
          }
        }
      }

      if (fragmentForView != null) {
        return androidx.navigation.Navigation.findNavController(fragmentForView)
      } else {
        throw IllegalStateException("Fragment " + findNavController + " does not have a NavController set")
      }
    }

    fun applyPreinstallJson(
      preInstallJSON: JSONObject,
      branchImplementation: Branch,
      context: Context?
    ) {
      val itKeys = preInstallJSON.keys()
      while (itKeys.hasNext()) {
        val branchKey = itKeys.next()
        try {
          // Only the top-level "apps" key whose value is a JSONObject is processed; every other
          // key is skipped.
          if (!branchKey.equals("apps") || preInstallJSON.get(branchKey) !is JSONObject) {
            continue
          }
          val appsPreinstall = preInstallJSON.getJSONObject(branchKey)
          var packageName = ""
          if (context != null) {
            try {
              // A failed package lookup is logged and the loop continues with the default package
              // name.
              packageName = context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: Exception) {
              LogRegistry.Logger.errorWithMessage("BranchSDK", e, "Error obtaining PackageName")
            }
          }
          // JSONObject.get throws JSONException for a missing key, so an "apps" object without an
          // entry for this package ends at the catch below, which skips it silently.
          if (appsPreinstall.get(packageName) == null) {
            continue
          }
          val adPreinstall = preInstallJSON.getJSONObject(branchKey)
          var referrerPackageName = ""
          if (context != null) {
            try {
              referrerPackageName =
                  context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: Exception) {
              LogRegistry.Logger.errorWithMessage("BranchSDK", e, "Error obtaining PackageName")
            }
          }
          // Each key in this package's object is applied in turn: campaign and partner keys are
          // set only while no value is stored for them; once a value is stored, the same key is
          // sent as request metadata instead, like any other key.
          val referrerPreinstall = adPreinstall.getJSONObject(referrerPackageName)
          val params = referrerPreinstall.keys()
          while (params.hasNext()) {
            val key = params.next()
            if (key.equals("preinstall_campaign") &&
                TextUtils.isEmpty(PrefHelper.getInstance(context).getString("preinstall_campaign"))) {
              val value = referrerPreinstall.get(key).toString()
              branchImplementation.setPreinstallCampaign(value)
            } else if (key.equals("preinstall_partner") &&
                TextUtils.isEmpty(PrefHelper.getInstance(context).getString("preinstall_partner"))) {
              val value = referrerPreinstall.get(key).toString()
              branchImplementation.setPreinstallPartner(value)
            } else {
              branchImplementation.setRequestMetadata(key, referrerPreinstall.get(key).toString())
            }
          }
        } catch (e: JSONException) {
        }
      }
    }

    fun readPreinstallSystemData(
      branchImplementation: Branch?,
      context: Context?
    ) {
      if (branchImplementation != null) {
        var systemPropertiesClass: Class<*>?
        var str: String? = null
        try {
          // SystemProperties is reached by reflection; any failure leaves the path null, and then
          // nothing is read.
          systemPropertiesClass = Class.forName("android.os.SystemProperties")
          val method =
              systemPropertiesClass.getMethod("get", String::class.java)
          str =
              method.invoke(null, "io.branch.preinstall.apps.path") as String?
        } catch (e: Exception) {
        }
        if (!TextUtils.isEmpty(str)) {
          // The file is read and applied on its own thread, so the caller is never blocked by
          // reading it. A missing or malformed file is ignored.
          val path: String = str!!
          Thread {
            try {
              applyPreinstallJson(JSONObject(File(path).readText()), branchImplementation, context)
            } catch (e: Exception) {
            }
          }.start()
        }
      }
    }
  }
}

/**
 * Takes the view out of the layout (GONE).
 */
fun View.hide() {
  visibility = View.GONE
}
