/*
 * Tab indicator animation that fades the indicator out over the starting tab and back in over the
 * ending tab, instead of sliding it.
 */
package tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.LerpUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorFadeAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        // The indicator switches from the start tab's width to the end tab's at offset 0.5, the
        // same point where alpha reaches 0, so the switch is not visible.
        RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? startView : endView);
        // Fades out over the first half of the offset and back in over the second half.
        float alpha = offset < 0.5f ? LerpUtils.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : LerpUtils.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Only left and right change; top and bottom are kept from the drawable's current bounds.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // Alpha is scaled to the 0..255 range and truncated, so 0.5 becomes 127.
        drawable.setAlpha((int) (alpha * 255.0f));
    }
}
