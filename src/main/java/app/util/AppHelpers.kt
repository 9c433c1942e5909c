package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Binder
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import bounds.ViewBounds
import collections.CollectionUtils
import collections.EmptyList
import collections.ListOps
import collections.Sorting
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.R
import com.dalterel.navigation.NavigationException
import compat.Equality
import contexts.EmptyContext
import contexts.Resumable
import app.device.AnalyticsTracker
import core.ListFactory
import coroutines.DispatcherRegistry
import coroutines.Scope
import dispatch.MainDispatchers
import display.ScreenUtils
import entities.Entity
import entities.EntityDto
import environment.EnvironmentInfo
import features.Feature
import features.KnownFeature
import feed.FeedRequest
import feed.FilterValue
import filters.FeedType
import filters.FilterDto
import filters.FilterModel
import filters.FilterResponse
import filterui.FilterStyle
import flows.ValueFlow
import functions.UnaryFunction
import geometry.Bounds
import geometry.Offsets
import geometry.Radii
import geometry.RoundedRect
import geometry.Sizes
import images.ImageUrls
import inappmessage.InAppMessageViewFactory
import interaction.InteractionCollector
import interaction.InteractionStream
import layout.TreeNode
import layout.Wrapper
import logging.AppLog
import maps.ValueMap
import material.Styleables
import menus.MenuLoader
import messages.FullInAppMessage
import messages.InAppMessage
import checkout5.DocumentResult
import models.Money
import navigation.Directions
import navigation.NavController
import permissions.AppOpsHelper
import permissions.ModernAppOps
import persistent.PersistentValueMap
import referral.Branch
import referral.PrefHelper
import referral.PreinstallLoader
import remote.RemoteResult
import checkout6.DocumentResponse
import responses.MoneyResponse
import routing.Navigator
import scrolling.ScrollHeightAdjuster
import sdk.MessagingClient
import semantics.NodeSortEntry
import semantics.SemanticsNodeWrapper
import sources.SourceSet
import state.Action
import state.Effects
import state.GroupTracker
import state.LocalKey
import state.LocalValue
import state.LocalValues
import state.MutableValue
import state.ProduceBlock
import state.ProduceEffect
import state.RuntimeFlags
import state.StateImpl
import state.StatePolicy
import state.StructuralPolicy
import timing.Timer
import tuples.KeyValue
import notifications3.UiResult
import util.JobFactory
import util.RadiusPacking
import java.io.Serializable
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.security.spec.EllipticCurve
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject

class AppHelpers :
    Navigator,
    AnalyticsTracker, InAppMessageViewFactory, EnvironmentInfo {

  fun launchAdvancedFilters(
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

  override fun getTrackingId(): String {
    return "Android " + Build.VERSION.RELEASE
  }

  override fun getSessionToken(): String {
    return Build.VERSION.SDK_INT.toString()
  }

  override fun createInAppMessageView(
      activity: Activity,
      inAppMessage: InAppMessage
  ): View {
    var view: View?
    val applicationContext: Context = activity.applicationContext
    // Throws ClassCastException for any message that is not a FullInAppMessage.
    val iam = inAppMessage as FullInAppMessage
    // When imageStyle is 1 the graphic-only layout is used, and the text, header and their colours
    // below are skipped.
    val isGraphicOnly: Boolean = iam.imageStyle == 1
    if (isGraphicOnly) {
      view =
          activity.layoutInflater.inflate(
            com.appboy.ui.R.layout.com_braze_inappmessage_full_graphic, null)
    } else {
      view =
          activity.layoutInflater.inflate(
            com.appboy.ui.R.layout.com_braze_inappmessage_full, null)
    }
    val fullView = view as InAppMessageFullView
    fullView.createAppropriateViews(activity, iam, isGraphicOnly)
    val imageUrl = ImageUrls.Companion.resolve(iam)
    if (imageUrl != null && imageUrl.length != 0) {
      val imageLoader =
          MessagingClient.factory
              .getInstance(applicationContext)
              .imageLoader()
      val messageImageView: ImageView? = fullView.messageImageView
      if (messageImageView != null) {
        imageLoader.renderInto(
          applicationContext,
          inAppMessage,
          imageUrl,
          messageImageView,
          ViewBounds.NO_BOUNDS)
      }
    }
    fullView.frameView?.setOnClickListener(null)
    fullView.setMessageBackgroundColor(iam.backgroundColor)
    val frameColor = iam.frameColor
    if (frameColor != null) {
      fullView.setFrameColor(frameColor.toInt())
    }
    fullView.setMessageButtons(iam.messageButtons)
    fullView.setMessageCloseButtonColor(iam.closeButtonColor)
    if (!isGraphicOnly) {
      val message = iam.message
      if (message != null) {
        fullView.setMessage(message)
      }
      fullView.setMessageTextColor(iam.messageTextColor)
      val header = iam.header
      if (header != null) {
        fullView.setMessageHeaderText(header)
      }
      fullView.setMessageHeaderTextColor(iam.headerTextColor)
      fullView.setMessageHeaderTextAlignment(iam.headerTextAlign)
      fullView.setMessageTextAlign(iam.messageTextAlign)
      fullView.resetMessageMargins(iam.imageRetrieved)
      (fullView.messageImageView as InAppMessageImageView)
          .setToHalfParentHeight(true)
    }
    fullView.setLargerCloseButtonClickArea(fullView.messageCloseButtonView)
    if (ScreenUtils.isTablet(activity) && iam.orientation != 3) {
      val longEdge: Int = fullView.longEdge
      val shortEdge: Int = fullView.shortEdge
      // The background is resized only when both edges are positive. Orientation 2 swaps width and
      // height.
      if (longEdge > 0 && shortEdge > 0) {
        var lp: RelativeLayout.LayoutParams
        if (iam.orientation == 2) {
          lp = RelativeLayout.LayoutParams(longEdge, shortEdge)
        } else {
          lp = RelativeLayout.LayoutParams(shortEdge, longEdge)
        }
        lp.addRule(13, -1)
        fullView.messageBackgroundObject?.setLayoutParams(lp)
      }
    }
    fullView.setupDirectionalNavigation(iam.messageButtons.size)
    val scrollView: View? =
        fullView.findViewById(com.appboy.ui.R.id.com_braze_inappmessage_full_scrollview)
    if (scrollView != null) {
      val textScroller: View? =
          fullView.findViewById(com.appboy.ui.R.id.com_braze_inappmessage_full_all_content_parent)
      // Posted to the view's queue instead of run now, so the adjustment does not happen during
      // inflation, before the scroll view has been measured.
      scrollView.post(ScrollHeightAdjuster(textScroller, fullView, iam, applicationContext, scrollView))
    }
    return fullView
  }

  override fun flush() {}

  companion object {
    @JvmField
    var instance: AppHelpers? = null

    @JvmField
    val recyclerViewAttrs =
      intArrayOf(
        android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd)

    @JvmField
    val emptyResumables = arrayOf<Resumable>()

    fun resetTimer() {
      Timer.set(0L)
    }

    /**
     * The scope is cached under a fixed tag key, so every call for the same ViewModel returns the
     * same scope. setTagIfAbsent keeps and returns a value that is already stored instead of
     * replacing it.
     */
    fun getViewModelScope(viewModel: ViewModel): Scope {
      val obj =
          viewModel.getTag<Any>(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as Scope?
      if (obj != null) {
        return obj
      } else {
        val job = JobFactory.createJob()
        DispatcherRegistry.defaultDispatcher
        val context = job.plus(MainDispatchers.main.immediate())
        return viewModel.setTagIfAbsent(
          "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
          androidx.lifecycle.g_2(context)) as Scope
      }
    }

    fun hasAnySource(source: SourceSet): Boolean {
      return source.thirdSource != null || source.secondSource != null || source.firstSource != null
    }

    /**
     * Throws when no known feature has this name. If several features share the name, the result
     * is true as soon as any one of them is enabled.
     */
    fun isFeatureEnabled(featureName: String): Boolean {
      val arrayList = HashSet<Feature>()
      for (availableFeature in KnownFeature.values()) {
        arrayList.add(availableFeature)
      }
      val arrayList2 = HashSet<Feature>()
      for (availableFeature2 in arrayList) {
        if (availableFeature2.featureName() == featureName) {
          arrayList2.add(availableFeature2)
        }
      }
      if (arrayList2.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
      }
      val it3 = arrayList2.iterator()
      var z = false
      while (it3.hasNext()) {
        if (it3.next().isEnabled()) {
          z = true
          break
        }
      }
      return z
    }

    // The flag is stored in the low 32 bits of the packed value
    fun isFirstFloatNonZero(f: Long): Boolean {
      return (f.toInt() != 0)
    }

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
      // Tests the curve equation y^2 = x^3 + a*x + b (mod p), with integer as x and integer2 as y.
      // BigInteger.mod always returns a value in [0, p), so both sides are compared in reduced
      // form, and != compares values, not references. Example: with p = 97, a = 2, b = 3, the
      // point (3, 6) gives 36 on both sides. The cast above throws ClassCastException for a curve
      // that is not over a prime field.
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

    fun hasUniformCornerRadii(e: RoundedRect): Boolean {
      // True only when all eight components, x and y of every corner, equal the top-left x radius,
      // so a single radius describes the whole shape.
      return (Radii.x(e.topLeftRadius) == Radii.y(e.topLeftRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.topRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.topRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.bottomRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.bottomRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.bottomLeftRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.bottomLeftRadius))
    }

    fun createStateWithPolicy(
      any: Any?,
      policy: StatePolicy
    ): StateImpl<Any?> {
      RuntimeFlags.flags
      return StateImpl(any, policy)
    }

    fun createState(any: Any?): StateImpl<Any?> {
      return createStateWithPolicy(any, StructuralPolicy.INSTANCE)
    }

    /**
     * The previous map is restored in finally, so nested calls unwind correctly even if l throws.
     * When no map is stored yet, the new entry is added to an empty persistent map.
     */
    fun withProvidedValues(
      j: LocalKey,
      k: LocalValue,
      l: Action
    ) {
      var oldValues: ValueMap?
      oldValues = LocalValues.holder.get() as ValueMap?
      try {
        val currentValues = LocalValues.holder.get() as ValueMap?
        LocalValues.holder.set((currentValues ?: PersistentValueMap.EMPTY).adding(KeyValue(j, k)))
        l.invoke()
      } finally {
        LocalValues.holder.set(oldValues)
      }
    }

    /**
     * The state is created only when the slot is still empty. On later calls the remembered state
     * is reused but its value is overwritten with any, so it always holds the latest argument.
     * Every startGroup must be paired with an endGroup in the same order.
     */
    fun rememberState(
      any: Any?,
      h: GroupTracker
    ): MutableValue<Any?> {
      h.startGroup(-1519466435)
      h.startGroup(-3687241)
      var o = h.rememberedValue()
      if (o === GroupTracker.Sentinel.EMPTY) {
        o = createState(any)
        h.updateRememberedValue(o)
      }
      h.endGroup()
      val f1 = o as MutableValue<Any?>
      f1.setValue(any)
      h.endGroup()
      return f1
    }

    /**
     * initial is used only when the slot is first filled. After that the remembered state keeps
     * whatever the producer last wrote. This flow is passed as the effect key.
     */
    fun ValueFlow.collectAsValue(
      initial: Serializable?,
      h: GroupTracker
    ): MutableValue<Any?> {
      h.startGroup(2062127072)
      val context = EmptyContext.INSTANCE
      val block = ProduceBlock(context, this, null)
      h.startGroup(-1870531010)
      h.startGroup(-3687241)
      var o = h.rememberedValue()
      if (o === GroupTracker.Sentinel.EMPTY) {
        o = createState(initial)
        h.updateRememberedValue(o)
      }
      h.endGroup()
      val state = o as MutableValue<Any?>
      Effects.launchKeyed(this, context, ProduceEffect(block, state, null), h)
      h.endGroup()
      h.endGroup()
      return state
    }

    fun InteractionStream.collectInteractionState(
      h: GroupTracker,
      flags: Int
    ): MutableValue<Any?> {
      h.startGroup(1885674511)
      h.startGroup(-3687241)
      var o = h.rememberedValue()
      if (o === GroupTracker.Sentinel.EMPTY) {
        o = createState(false)
        h.updateRememberedValue(o)
      }
      h.endGroup()
      val state = o as MutableValue<Any?>
      Effects.launch(this, InteractionCollector(this, state, null), h)
      h.endGroup()
      return state
    }

    /**
     * Navigation happens only when the current destination defines the action. Otherwise,
     * including when there is no current destination, a warning is logged and nothing is thrown.
     * An IllegalArgumentException from navigate is logged and swallowed.
     */
    fun navigateSafely(
      m: NavController,
      z: Directions
    ) {
      try {
        val e = m.currentDestination()
        val d = e?.findAction(z.actionId())
        if (d != null) {
          m.navigate(z)
        } else {
          AppLog.loggers
          AppLog.Logs.warn("Navigation", "Tried to navigate from a place without given direction $z")
        }
      } catch (e: IllegalArgumentException) {
        AppLog.loggers
        AppLog.Logs.error("Navigation", NavigationException(e), "Wrong navigation")
      }
    }

    /**
     * Both stored values are written only when neither is already set, so existing attribution is
     * never overwritten. utm_campaign becomes preinstall_campaign and utm_medium becomes
     * preinstall_partner. Empty map values are skipped.
     */
    fun storeUtmPreinstallParams(
      context: Context,
      map: HashMap<String, String?>
    ) {
      val branch = Branch.getInstance()
      val prefs = PrefHelper.getInstance(context)
      if (TextUtils.isEmpty(prefs.getString("preinstall_partner")) &&
          TextUtils.isEmpty(prefs.getString("preinstall_campaign"))) {
        if (!TextUtils.isEmpty(map["utm_campaign"])) {
          val campaign = map["utm_campaign"]
          val prefHelper = branch.prefHelper
          try {
            prefHelper.metadata.putOpt("preinstall_campaign", campaign)
          } catch (e: JSONException) {
          }
        }
        if (!TextUtils.isEmpty(map["utm_medium"])) {
          val medium = map["utm_medium"]
          val prefHelper = branch.prefHelper
          try {
            prefHelper.metadata.putOpt("preinstall_partner", medium)
          } catch (e: JSONException) {
          }
        }
      }
    }

    /**
     * Copies string[dstBegin until dstEnd] into chars starting at srcBegin. Example: ("hello",
     * buf, 0, 1, 3) writes 'e' into buf[0] and 'l' into buf[1]. Indices out of range throw.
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

    /**
     * A null key becomes "". Every other field is passed through unchanged.
     */
    fun convertToEntity(dto: EntityDto): Entity {
      return Entity(
        dto.key() ?: "",
        dto.title(),
        dto.subtitle(),
        dto.imageUrl(),
        dto.link(),
        dto.type(),
        dto.category(),
        dto.label(),
        dto.description(),
        dto.status(),
        dto.source(),
        dto.position(),
        dto.extras())
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or no package can be found
     * for the uid, and -2 when the permission is held but the app op is not allowed.
     */
    fun Context.checkPermissionCompat(permission: String): Int {
      val pid = android.os.Process.myPid()
      val uid = android.os.Process.myUid()
      var packageName: String? = packageName
      if (checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      val sOp: String? = AppOpsHelper.permissionToOp(permission)
      // Permissions without an app op are decided by the runtime check alone.
      if (sOp == null) {
        return 0
      }
      if (packageName == null) {
        // Falls back to the first package registered for the uid. If there are none, the check
        // fails with -1.
        val packages: Array<out String>? = packageManager.getPackagesForUid(uid)
        packageName =
            if (packages != null && packages.size > 0) {
              packages[0]
            } else {
              return -1
            }
      }
      var mode: Int
      if (android.os.Process.myUid() == uid && Equality.equal(getPackageName(), packageName)) {
        // On API 29 and above the op must be allowed for the calling uid first, then for this uid
        // with the op package name. Both must pass.
        if (Build.VERSION.SDK_INT >= 29) {
          val appOpsManager = ModernAppOps.getManager(this)
          mode = ModernAppOps.checkOp(appOpsManager, sOp, Binder.getCallingUid(), packageName)
          if (mode == AppOpsManager.MODE_ALLOWED) {
            mode = ModernAppOps.checkOp(appOpsManager, sOp, uid, ModernAppOps.getOpPackageName(this))
          }
        } else {
          val appOpsManager = AppOpsHelper.getService(this, AppOpsManager::class.java)
          mode = AppOpsHelper.noteOp(appOpsManager, sOp, packageName)
        }
      } else {
        val appOpsManager = AppOpsHelper.getService(this, AppOpsManager::class.java)
        mode = AppOpsHelper.noteOp(appOpsManager, sOp, packageName)
      }
      // Every mode other than MODE_ALLOWED, including ignored and default, is reported as -2.
      return if (mode == AppOpsManager.MODE_ALLOWED) 0 else -2
    }

    /**
     * Only Primary and Secondary are mapped. Any other subtype throws.
     */
    fun RemoteResult.toUiModel(): UiResult {
      if (this is RemoteResult.Primary) {
        return UiResult.Primary(this.first, this.second)
      }
      if (this is RemoteResult.Secondary) {
        return UiResult.Secondary(this.first, this.second)
      }
      throw NoWhenBranchMatchedException()
    }

    fun DocumentResponse.mapToRequest(): DocumentResult {
      return DocumentResult(this.document)
    }

    fun MoneyResponse.toUiModel(): Money {
      return Money(this.amount, this.currency, this.formattedAmount, this.symbol)
    }

    fun rectFromPointAndSize(
      j: Long,
      j2: Long
    ): Bounds {
      // j holds the top-left offset and j2 the size. Right is x plus width and bottom is y plus
      // height, so a zero size gives an empty rectangle at the offset.
      return Bounds(Offsets.x(j), Offsets.y(j), Offsets.x(j) + Sizes.width(j2), Offsets.y(j) + Sizes.height(j2))
    }

    fun roundRectFromRadius(
      f: Float,
      f2: Float,
      f3: Float,
      f4: Float,
      j: Long
    ): RoundedRect {
      // One packed radius is shared by all four corners, so the result always passes
      // hasUniformCornerRadii when the x and y of j are equal.
      val radius = RadiusPacking.pack(Radii.x(j), Radii.y(j))
      return RoundedRect(f, f2, f3, f4, radius, radius, radius, radius)
    }

    fun inflateBottomNavMenu(view: BottomNavigationView, attrs: AttributeSet?) {
      val obtainStyledAttributes: TypedArray =
          view.context.obtainStyledAttributes(attrs, Styleables.bottomNavigationView)
      // -1 means the attribute is absent, and then no menu is inflated. The TypedArray is recycled
      // in both cases and must not be read afterwards.
      val id = obtainStyledAttributes.getResourceId(Styleables.BottomNavigationView_menu, -1)
      if (id != -1) {
        MenuLoader(view.context).inflate(id, view.menu)
      }
      obtainStyledAttributes.recycle()
    }

    fun Context.getTextArrayAttr(attrs: AttributeSet?, attrIds: IntArray): Array<CharSequence?> {
      val array = arrayOfNulls<CharSequence>(attrIds.size)
      for (i in attrIds.indices) {
        array[i] = null
      }
      // Entries stay null for attributes that are unset or do not refer to a resource. The result
      // index matches the position in attrIds.
      val styledAttrs = obtainStyledAttributes(attrs, attrIds)
      for (i2 in attrIds.indices) {
        val resourceId = styledAttrs.getResourceId(i2, -1)
        if (resourceId != -1) {
          array[i2] = resources.getText(resourceId)
        }
      }
      styledAttrs.recycle()
      return array
    }

    // Float bits in the high 32 bits, flag in the low 32 bits
    fun packFloatAndBool(first: Float, second: Boolean): Long {
      // Example: packFloatAndBool(1.0f, true). The bits of 1.0f are 0x3F800000, so the result is
      // 0x3F80000000000001. comparePacked and isFirstFloatNonZero depend on this layout.
      return ((if (second) 1L else 0L) and 0xFFFFFFFFL) or (first.toBits().toLong() shl 32)
    }

    /**
     * A packed value whose flag is set always orders before one whose flag is clear. With equal
     * flags the float parts decide, in ascending order. Example: two values with the same flag and
     * floats 2.5 and 1.0 give signum(1.5) = 1. A NaN difference converts to 0, so NaN compares
     * equal to anything with the same flag.
     */
    fun comparePacked(l: Long, l1: Long): Int {
      val z1 = isFirstFloatNonZero(l)
      if (z1 != isFirstFloatNonZero(l1)) {
        return if (z1) -1 else 1
      }
      return Math.signum(Float.fromBits((l shr 32).toInt()) - Float.fromBits((l1 shr 32).toInt())).toInt()
    }

    fun toFilterModel(filter: FilterDto): FilterModel {
      var tmpFilterType: Int
      // The ordinal of the converted type picks the first FilterModel argument: ordinal 0 gives 2,
      // ordinal 3 gives 1, and every other ordinal gives 3.
      when (com.google.gson.internal.e_2.e(filter.type).ordinal) {
        0 -> tmpFilterType = 2
        3 -> tmpFilterType = 1
        else -> tmpFilterType = 3
      }

      val str = filter.id
      val str2 = filter.selected
      val str3 = filter.enabled
      val filterType = com.google.gson.internal.e_2.e(filter.type)
      val str4 = filter.name
      val str5 = filter.multiSelect
      val style = FilterStyle.Default.INSTANCE
      // Children are converted depth first with this same function, so nesting depth is limited
      // only by the stack. A filter without children shares EmptyList.INSTANCE.
      val fVar: List<*> = if (filter.children.isEmpty()) {
          EmptyList.INSTANCE
        } else {
          val list3 = filter.children
          val arrayList = ArrayList<FilterModel>(CollectionUtils.sizeOrDefault(list3, 10))
          for (child in list3) {
            arrayList.add(toFilterModel(child))
          }
          arrayList
        }

      return FilterModel(tmpFilterType, str, str2, str3, filterType, str4, str5, style, fVar)
    }

    /**
     * Go by argument position, not by the local names: FilterDto receives id, type, name, the
     * mapped children, then selected, enabled and multiSelect, in that order.
     */
    fun toFilterDto(filter: FilterResponse): FilterDto {
      val z = filter.id
      val type = filter.selected
      val str = filter.enabled
      val filterType = filter.type
      val updateType = filter.name
      val label = filter.multiSelect
      // Children are converted recursively, so the DTO tree has the same shape as the response. An
      // empty child list maps to the shared EmptyList instead of a new list.
      return FilterDto(z, filterType, updateType, if (filter.children.isEmpty()) {
                  EmptyList.INSTANCE
                } else {
                  val list3 = filter.children
                  val arrayList = ArrayList<FilterDto>(CollectionUtils.sizeOrDefault(list3, 10))

                  for (it in list3) {
                    arrayList.add(toFilterDto(it))
                  }
                  arrayList
                }, type, str, label)
    }

    /**
     * Walks up the parent chain and returns the controller of the first NavHostFragment found,
     * either the fragment itself or the y value of its parent manager. After that it tries the
     * fragment's view, then a dialog's decor view. It throws IllegalStateException only when none
     * of these gives a controller.
     */
    fun findNavController(findNavController: Fragment): NavController {
      NavHostFragment.f
      var candidateFragment: Fragment?
      var fragmentForView: View? = null

      candidateFragment = findNavController
      while (candidateFragment != null) {
        if (candidateFragment is NavHostFragment) {
          return candidateFragment.a
              ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
        }
        val secondaryNavFragment =
            candidateFragment.parentFragmentManager.y
        if (secondaryNavFragment is NavHostFragment) {
          return secondaryNavFragment.a
              ?: throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
        }
        candidateFragment = candidateFragment.parentFragment
      }
      val view = findNavController.view
      if (view != null) {
        return com.google.gson.internal.g_2.e(view)
      }
      val dialogFragment = findNavController as? DialogFragment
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
        return com.google.gson.internal.g_2.e(fragmentForView)
      } else {
        throw IllegalStateException("Fragment " + findNavController + " does not have a NavController set")
      }
    }

    /**
     * Depth-first pre-order search. A parent is tested before its children, and earlier children
     * before later ones. The first match wins, and null means nothing in the subtree matched.
     */
    fun TreeNode.findMatchingNode(
      condition: UnaryFunction
    ): TreeNode? {
      if ((condition.invoke(this) as Boolean)) {
        // Base case: This node matches
        return this
      }
      val children = this.children()
      val size = children.vector.size
      for (i in 0 until size) {
        val matchingDescendant = (children.get(i) as TreeNode).findMatchingNode(condition)
        if (matchingDescendant != null) {
          return matchingDescendant
        }
      }

      return null
    }

    fun TreeNode.findFocusedNode(): SemanticsNodeWrapper? {
      var wrapper: Wrapper? = this.wrappers.head
      while (wrapper != null) {
        if (wrapper is SemanticsNodeWrapper && wrapper.modifier.configuration().isMerging) {
          return wrapper
        }
        wrapper = wrapper.next()
      }
      return null
    }

    /**
     * Unlike collectSortedNodes, this keeps child-vector order and does not check whether nodes
     * are placed.
     */
    fun TreeNode.collectNodeTargets(results: MutableList<SemanticsNodeWrapper>) {
      val vector = this.childVector()
      val size = vector.size
      if (size > 0) {
        var i = 0
        val content = vector.content
        // The size check above is needed because do/while runs its body once before testing, and
        // would read content[0] of an empty vector.
        do {
          val result = content[i] as TreeNode
          val semanticsWrapper = result.findFirstNode()
          if (semanticsWrapper != null) {
            results.add(semanticsWrapper)
          } else {
            result.collectNodeTargets(results)
          }
        } while (++i < size)
      }
    }

    /**
     * An unplaced node contributes nothing, and unplaced children are skipped along with all their
     * descendants.
     */
    fun TreeNode.collectSortedNodes(results: MutableList<SemanticsNodeWrapper>) {
      if (!this.isPlaced()) {
        return
      }

      val pairs = ArrayList<NodeSortEntry>()

      val children = this.children()
      val childCount = children.vector.size
      for (i in 0 until childCount) {
        val child = children.get(i) as TreeNode
        if (child.isPlaced()) {
          pairs.add(NodeSortEntry(this, child))
        }
      }

      // Sorting may fail with the first strategy; retry with the second one
      val sortedPairs =
        try {
          // The strategy is a shared static, so it is set before every attempt. Otherwise a
          // fallback from an earlier call would stay in effect.
          NodeSortEntry.strategy = 1
          val sList = ListOps.toMutableList(pairs)
          Sorting.sort(sList)
          sList
        } catch (e: IllegalArgumentException) {
          // The retry copies the original pairs again, so the second sort never starts from a
          // partly sorted list. An IllegalArgumentException from this second attempt is not
          // caught.
          NodeSortEntry.strategy = 2
          val sList = ListOps.toMutableList(pairs)
          Sorting.sort(sList)
          sList
        }

      val nodes = ArrayList<TreeNode>(sortedPairs.size)

      val size = sortedPairs.size
      for (i in 0 until size) {
        nodes.add((sortedPairs[i] as NodeSortEntry).node)
      }
      // A child that has a semantics wrapper is added and not descended into. Only children
      // without one are searched further, in sorted order.
      for (result in nodes) {
        val semanticsWrapper = result.findFirstNode()
        if (semanticsWrapper != null) {
          results.add(semanticsWrapper)
        } else {
          result.collectSortedNodes(results)
        }
      }
    }

    fun TreeNode.findFirstNode(): SemanticsNodeWrapper? {
      var wrapper: Wrapper? = this.wrappers.head
      while (wrapper != null) {
        if (wrapper is SemanticsNodeWrapper) {
          return wrapper
        }
        wrapper = wrapper.next()
      }
      return null
    }

    /**
     * Order of preference: a merging semantics wrapper, then any semantics wrapper, then the outer
     * wrapper.
     */
    fun TreeNode.findNodeOwner(): Wrapper? {
      var owner: Wrapper? = this.findFocusedNode()
      if (owner == null) {
        owner = this.findFirstNode()
        if (owner == null) {
          owner = this.outerWrapper
        }
      }
      return owner
    }

    /**
     * The slug is the first non-empty value among categories, subcategories and product types. If
     * all are empty the problem is reported and "" is used. Null subcategories, materials, colors
     * or designers contribute no filter values.
     */
    fun toFeedRequest(feedType: FeedType): FeedRequest {
      val request: FeedRequest
      if (feedType is FeedType.Category) {
        val categories = feedType.categories
        val subcategories = feedType.subcategories
        val slug: String
        if (!categories.isEmpty()) {
          slug = categories[0]
        } else if (subcategories != null && !subcategories.isEmpty()) {
          slug = subcategories[0]
        } else if (!feedType.productTypes.isEmpty()) {
          slug = feedType.productTypes[0]
        } else {
          AppLog.loggers
          AppLog.Logs.report(
            "FeedType.getFeedViewType",
            IllegalArgumentException("Starting Category Filters without a slug for feedType: $feedType"))
          slug = ""
        }
        val list = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(categories, 10))
        for (s in categories) {
          list.add(FilterValue(s, s, "category"))
        }
        val productTypes = feedType.productTypes
        val list1 = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(productTypes, 10))
        for (s in productTypes) {
          list1.add(FilterValue(s, s, "product_type"))
        }
        val list2 = ListOps.merge(list1, list)
        val subcategoryList = feedType.subcategories
        val subcategoryValues: Iterable<*>
        if (subcategoryList != null) {
          val values = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(subcategoryList, 10))
          subcategoryValues = values
          for (s in subcategoryList) {
            values.add(FilterValue(s, s, "subcategory"))
          }
        } else {
          subcategoryValues = EmptyList.INSTANCE
        }
        val list3 = ListOps.merge(subcategoryValues, list2)
        val materials = feedType.materials
        val materialValues: Iterable<*>
        if (materials != null) {
          val values = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(materials, 10))
          materialValues = values
          for (s in materials) {
            values.add(FilterValue(s, s, "material"))
          }
        } else {
          materialValues = EmptyList.INSTANCE
        }
        val list4 = ListOps.merge(materialValues, list3)
        val colors = feedType.colors
        val colorValues: Iterable<*>
        if (colors != null) {
          val values = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(colors, 10))
          colorValues = values
          for (s in colors) {
            values.add(FilterValue(s, s, "color"))
          }
        } else {
          colorValues = EmptyList.INSTANCE
        }
        val list5 = ListOps.merge(colorValues, list4)
        val designers = feedType.designers
        val designerValues: Iterable<*>
        if (designers != null) {
          val values = ArrayList<FilterValue>(CollectionUtils.sizeOrDefault(designers, 10))
          designerValues = values
          for (s in designers) {
            values.add(FilterValue(s, s, "designer"))
          }
        } else {
          designerValues = EmptyList.INSTANCE
        }
        val list6 = ListOps.merge(designerValues, list5)
        request = FeedRequest.ForCategory(slug, list6)
      } else if (feedType is FeedType.NewIn) {
        request = FeedRequest.WithFilters(ListFactory.listOf(FilterValue("true", "sale", "sale")))
      } else if (feedType is FeedType.Sale) {
        request = FeedRequest.WithFilters(ListFactory.listOf(FilterValue("true", "sale", "sale")))
      } else if (feedType is FeedType.Designer) {
        request = FeedRequest.ForDesigner(feedType.designerId)
      } else if (feedType is FeedType.Retailer) {
        request = FeedRequest.ForRetailer(feedType.retailerId)
      } else if (feedType is FeedType.Search) {
        request = FeedRequest.ForSearch(feedType.query)
      } else {
        // Any FeedType subtype not handled above throws NoWhenBranchMatchedException.
        if (feedType !is FeedType.Discount) {
          throw NoWhenBranchMatchedException()
        }
        request = FeedRequest.ForDiscount(feedType.discount)
      }
      return request
    }

    /**
     * Category, Designer and Discount fall back to a fixed title when their own title is null.
     */
    fun feedTitle(feedType: FeedType): String {
      val title: String
      if (feedType is FeedType.Category) {
        title = feedType.title ?: "browse category"
      } else if (feedType is FeedType.NewIn) {
        title = "new in"
      } else if (feedType is FeedType.Sale) {
        title = "sales"
      } else if (feedType is FeedType.Designer) {
        title = feedType.title ?: "designer"
      } else if (feedType is FeedType.Retailer) {
        title = "retailer"
      } else if (feedType is FeedType.Search) {
        title = "search results"
      } else {
        if (feedType !is FeedType.Discount) {
          throw NoWhenBranchMatchedException()
        }
        title = feedType.title ?: "discount"
      }
      return title
    }

    /**
     * Only an "apps" key whose value is a JSONObject is processed. Any JSONException, including a
     * missing entry for the package name, ends that key silently. The package name stays "" when
     * context is null or the lookup fails.
     */
    fun applyPreinstallJson(
      preInstallJSON: JSONObject,
      branchImplementation: Branch,
      context: Context?
    ) {
      val itKeys = preInstallJSON.keys()
      while (itKeys.hasNext()) {
        val branchKey = itKeys.next()
        try {
          if (!branchKey.equals("apps") || preInstallJSON.get(branchKey) !is JSONObject) {
            continue
          }
          val appsPreinstall = preInstallJSON.getJSONObject(branchKey)
          var packageName = ""
          if (context != null) {
            try {
              packageName = context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: Exception) {
              PrefHelper.logError("Error obtaining PackageName", e)
            }
          }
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
              PrefHelper.logError("Error obtaining PackageName", e)
            }
          }
          val referrerPreinstall = adPreinstall.getJSONObject(referrerPackageName)
          val params = referrerPreinstall.keys()
          while (params.hasNext()) {
            val key = params.next()
            // Campaign and partner are written only when they are not already stored. Every other
            // key is copied into metadata unconditionally.
            if (key.equals("preinstall_campaign") &&
                TextUtils.isEmpty(PrefHelper.getInstance(context).getString("preinstall_campaign"))) {
              val value = referrerPreinstall.get(key).toString()
              val prefHelper = branchImplementation.prefHelper
              try {
                prefHelper.metadata.putOpt("preinstall_campaign", value)
              } catch (e: JSONException) {
              }
            } else if (key.equals("preinstall_partner") &&
                TextUtils.isEmpty(PrefHelper.getInstance(context).getString("preinstall_partner"))) {
              val value = referrerPreinstall.get(key).toString()
              val prefHelper = branchImplementation.prefHelper
              try {
                prefHelper.metadata.putOpt("preinstall_partner", value)
              } catch (e: JSONException) {
              }
            } else {
              branchImplementation.setMetadata(key, referrerPreinstall.get(key).toString())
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
        // SystemProperties is not part of the public SDK, so it is reached through reflection. Any
        // failure leaves str null, and then no loader is started.
        try {
          systemPropertiesClass = Class.forName("android.os.SystemProperties")
          val method =
              systemPropertiesClass.getMethod("get", String::class.java)
          str =
              method.invoke(null, "io.branch.preinstall.apps.path") as String?
        } catch (e: Exception) {
        }
        if (!TextUtils.isEmpty(str)) {
          // The loader runs on its own thread, so the caller is never blocked by reading the file.
          Thread(PreinstallLoader(str, branchImplementation, context)).start()
        }
      }
    }
  }
}
