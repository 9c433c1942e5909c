/*
 * Builds Braze's full-screen in-app message view and gathers static helpers for view model
 * coroutine scopes, feature checks, geometry, remembered state and semantics tree search.
 * createInAppMessageView inflates one of two layouts and fills it from the message in a fixed
 * order. The state helpers run against a GroupTracker: each opens groups, reads or stores a
 * remembered value and closes every group it opened. The tree helpers walk TreeNode children and
 * each node's wrapper chain, and findNodeOwner combines the two wrapper searches with a fallback.
 */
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

// First-commit members of AppHelpers that the build leaves out (this file is listed in
// build-excludes.txt), kept here unchanged. They are inlined internals of libraries that are not on
// the class path (Compose runtime state and semantics tree, geometry packing, androidx's
// viewModelScope, Braze's full in-app message view factory), and nothing in the project calls them.
// AppHelpers.kt holds the members the app uses; its createInAppMessageView and getViewModelScope
// hand on to the libraries' public API instead of the bodies below.
class AppHelpersRest :
    Navigator,
    InAppMessageViewFactory, EnvironmentInfo {

  /**
   * Only FullInAppMessage is handled, and any other message kind fails the cast. imageStyle 1
   * selects the graphic-only layout and skips all of the text setup further down.
   */
  override fun createInAppMessageView(
      activity: Activity,
      inAppMessage: InAppMessage
  ): View {
    var view: View?
    val applicationContext: Context = activity.applicationContext
    val iam = inAppMessage as FullInAppMessage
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
    // The image is requested only for a non-empty resolved URL, and only when the layout has an
    // image view.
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
    // The frame's click listener is cleared, so taps on the frame do nothing.
    fullView.frameView?.setOnClickListener(null)
    fullView.setMessageBackgroundColor(iam.backgroundColor)
    val frameColor = iam.frameColor
    // Without a frame color, the layout keeps its own.
    if (frameColor != null) {
      fullView.setFrameColor(frameColor.toInt())
    }
    fullView.setMessageButtons(iam.messageButtons)
    fullView.setMessageCloseButtonColor(iam.closeButtonColor)
    // Text, header, alignments and margins apply to the text layout only. The image view there is
    // held to half its parent's height.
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
    // On tablets, unless orientation is 3, the message background gets fixed layout params from
    // the view's edges, and orientation 2 puts the long edge across. Example: long 1200 and short
    // 800 give 1200 by 800 for orientation 2, and 800 by 1200 otherwise. Edges of zero or less
    // leave the params untouched.
    if (ScreenUtils.isTablet(activity) && iam.orientation != 3) {
      val longEdge: Int = fullView.longEdge
      val shortEdge: Int = fullView.shortEdge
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
    // Directional navigation is set up for the number of message buttons.
    fullView.setupDirectionalNavigation(iam.messageButtons.size)
    val scrollView: View? =
        fullView.findViewById(com.appboy.ui.R.id.com_braze_inappmessage_full_scrollview)
    if (scrollView != null) {
      val textScroller: View? =
          fullView.findViewById(com.appboy.ui.R.id.com_braze_inappmessage_full_all_content_parent)
      // The height adjustment is posted to the scroll view's queue, so it runs after this method
      // returns. It is skipped when the layout has no scroll view.
      scrollView.post(ScrollHeightAdjuster(textScroller, fullView, iam, applicationContext, scrollView))
    }
    return fullView
  }

  companion object {
    /**
     * JvmField makes the shared empty array a plain static field for Java callers.
     */
    @JvmField
    val emptyResumables = arrayOf<Resumable>()

    fun resetTimer() {
      Timer.set(0L)
    }

    /**
     * The scope is stored on the view model under the JOB_KEY tag, so later calls return the same
     * one. A new scope joins a fresh job with the main immediate dispatcher. setTagIfAbsent
     * returns whatever the tag holds by then, so a scope stored in the meantime wins over this
     * one.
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

    /**
     * True when at least one of the three sources is set.
     */
    fun hasAnySource(source: SourceSet): Boolean {
      return source.thirdSource != null || source.secondSource != null || source.firstSource != null
    }

    /**
     * Matches featureName against every KnownFeature value. A name with no match throws rather
     * than returning false. With several matches, one enabled feature is enough for true.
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

    /**
     * True only when both components of all four corner radii equal the top-left x radius.
     * Example: 8 by 8 everywhere gives true, while a bottom-left of 8 by 4 gives false.
     */
    fun hasUniformCornerRadii(e: RoundedRect): Boolean {
      return (Radii.x(e.topLeftRadius) == Radii.y(e.topLeftRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.topRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.topRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.bottomRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.bottomRightRadius) &&
          Radii.x(e.topLeftRadius) == Radii.x(e.bottomLeftRadius) &&
          Radii.x(e.topLeftRadius) == Radii.y(e.bottomLeftRadius))
    }

    /**
     * Wraps the value in a StateImpl governed by the given policy.
     */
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
     * The key and value are added on top of whatever map the holder has, or an empty one, only
     * while l runs. The finally block puts the old map back, also when l throws, so nested calls
     * unwind in order.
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
     * The state is created once per remembered slot, while the tracker still holds the EMPTY
     * sentinel, and is reused afterwards. Each call then writes any into it, so it follows the
     * latest argument. Two groups are opened, and both are closed before returning.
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
     * The state starts at initial only on the first call. The produce effect is launched through
     * Effects.launchKeyed, keyed on this flow. Three groups are opened and all three are closed,
     * in reverse order.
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

    /**
     * The remembered state starts as false, and InteractionCollector, launched for this stream, is
     * handed it to update.
     */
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
     * Both subtypes keep their two values; any other RemoteResult subtype throws.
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

    fun MoneyResponse.toUiModel(): Money {
      return Money(this.amount, this.currency, this.formattedAmount, this.symbol)
    }

    /**
     * j holds the top-left offset and j2 the size; right and bottom add the width and the height.
     * Example: offset (10, 20) and size (30, 40) give bounds 10, 20, 40, 60.
     */
    fun rectFromPointAndSize(
      j: Long,
      j2: Long
    ): Bounds {
      return Bounds(Offsets.x(j), Offsets.y(j), Offsets.x(j) + Sizes.width(j2), Offsets.y(j) + Sizes.height(j2))
    }

    /**
     * The x and y of j are packed once, and the result is used for all four corners.
     */
    fun roundRectFromRadius(
      f: Float,
      f2: Float,
      f3: Float,
      f4: Float,
      j: Long
    ): RoundedRect {
      val radius = RadiusPacking.pack(Radii.x(j), Radii.y(j))
      return RoundedRect(f, f2, f3, f4, radius, radius, radius, radius)
    }

    /**
     * getResourceId returns -1 when the attribute is missing, and then no menu is inflated. The
     * TypedArray is recycled in both cases.
     */
    fun inflateBottomNavMenu(view: BottomNavigationView, attrs: AttributeSet?) {
      val obtainStyledAttributes: TypedArray =
          view.context.obtainStyledAttributes(attrs, Styleables.bottomNavigationView)
      val id = obtainStyledAttributes.getResourceId(Styleables.BottomNavigationView_menu, -1)
      if (id != -1) {
        MenuLoader(view.context).inflate(id, view.menu)
      }
      obtainStyledAttributes.recycle()
    }

    /**
     * Searches depth-first, parent before children and children in index order. The first match is
     * returned, and the rest of the tree is not visited.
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

    /**
     * Walks the wrapper chain from its head and returns the first semantics wrapper whose
     * configuration is merging; non-merging ones are passed over.
     */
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
     * For each child, the first semantics wrapper is taken, and only children without one are
     * searched deeper, so a child's own wrapper stands for its descendants. The do-while runs only
     * after the size check, because it reads index 0 before testing the bound.
     */
    fun TreeNode.collectNodeTargets(results: MutableList<SemanticsNodeWrapper>) {
      val vector = this.childVector()
      val size = vector.size
      if (size > 0) {
        var i = 0
        val content = vector.content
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
     * Unplaced nodes and unplaced children are left out together with their subtrees. strategy is
     * a shared field, so after a fallback it stays at 2 until the next call sets it back to 1.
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
          NodeSortEntry.strategy = 1
          val sList = ListOps.toMutableList(pairs)
          Sorting.sort(sList)
          sList
        } catch (e: IllegalArgumentException) {
          NodeSortEntry.strategy = 2
          val sList = ListOps.toMutableList(pairs)
          Sorting.sort(sList)
          sList
        }

      // Recursion follows the sorted order, with the same rule as collectNodeTargets: a child's
      // first semantics wrapper stands for its subtree.
      val nodes = ArrayList<TreeNode>(sortedPairs.size)

      val size = sortedPairs.size
      for (i in 0 until size) {
        nodes.add((sortedPairs[i] as NodeSortEntry).node)
      }
      for (result in nodes) {
        val semanticsWrapper = result.findFirstNode()
        if (semanticsWrapper != null) {
          results.add(semanticsWrapper)
        } else {
          result.collectSortedNodes(results)
        }
      }
    }

    /**
     * Returns the first semantics wrapper of the chain, merging or not, or null when there is
     * none.
     */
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
     * Prefers a merging semantics wrapper, then any semantics wrapper, then outerWrapper, so it
     * returns null only when outerWrapper is null.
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
  }
}
