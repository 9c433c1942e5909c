package com.dalterel.lystapp

import android.view.View
import android.widget.ViewAnimator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Host correction: Robolectric's own ViewAnimator shadow keeps the shown child in a field of its
 * own, which ViewSwitcher.getNextView never reads, so TextSwitcher.setText would always write into
 * the same child. This shadow runs the framework's code instead, as a device does.
 */
@Implements(ViewAnimator::class)
class FrameworkViewAnimator : ShadowViewGroup() {
    @RealObject
    private lateinit var animator: ViewAnimator

    @ForType(ViewAnimator::class)
    interface Framework {
        @Direct fun getDisplayedChild(): Int
        @Direct fun setDisplayedChild(whichChild: Int)
        @Direct fun getCurrentView(): View
        @Direct fun showNext()
        @Direct fun showPrevious()
    }

    private val framework get() = reflector(Framework::class.java, animator)

    @Implementation fun getDisplayedChild(): Int = framework.getDisplayedChild()
    @Implementation fun setDisplayedChild(whichChild: Int) = framework.setDisplayedChild(whichChild)
    @Implementation fun getCurrentView(): View = framework.getCurrentView()
    @Implementation fun showNext() = framework.showNext()
    @Implementation fun showPrevious() = framework.showPrevious()
}
