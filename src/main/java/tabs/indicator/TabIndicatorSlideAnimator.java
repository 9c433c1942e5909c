/*
 * Tab indicator animation that slides the indicator from the start tab's bounds to the end tab's,
 * moving its two edges along different curves.
 */
package tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.LerpUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorSlideAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        // The trailing edge accelerates and the leading edge decelerates, so the indicator stretches while it moves.
        boolean movingRight = startBounds.left < endBounds.left;
        // Offset 0..1 maps to an angle of 0..pi/2; both 1 - cos and sin are 0 at offset 0 and 1 at
        // offset 1, so the indicator starts and ends exactly on the tab bounds. At offset 0.5 the
        // angle is pi/4, giving about 0.293 and 0.707.
        float leftFraction = movingRight ? (float) (1.0d - Math.cos(((offset * 3.141592653589793d) / 2.0d))) : (float) Math.sin(((offset * 3.141592653589793d) / 2.0d));
        float rightFraction = movingRight ? (float) Math.sin(((offset * 3.141592653589793d) / 2.0d)) : (float) (1.0d - Math.cos(((offset * 3.141592653589793d) / 2.0d)));
        drawable.setBounds(LerpUtils.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, LerpUtils.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }
}
