/*
 * Animates a point from two separate float values, one per axis, instead of from keyframed points.
 * createAnimation builds a float animation for each axis and joins them in a
 * SplitDimensionAnimation, and the point counts as static only when both axes are. It has no
 * keyframe list of its own, so getKeyframes always throws.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import keyframe.FloatAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionAnimation;

import value.Keyframe;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xDimension;

    public final AnimatableFloatValue yDimension;

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // Callers must read keyframes from xDimension and yDimension instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final KeyframeAnimation<PointF, PointF> createAnimation() {
        AnimatableFloatValue animatableFloatValue = this.xDimension;
        KeyframeAnimation<Float, Float> xDimension = animatableFloatValue.createAnimation();
        AnimatableFloatValue animatableFloatValue2 = this.yDimension;
        KeyframeAnimation<Float, Float> yDimension = animatableFloatValue2.createAnimation();
        // These casts hold because AnimatableFloatValue.createAnimation always returns a
        // FloatAnimation.
        return new SplitDimensionAnimation((FloatAnimation) xDimension, (FloatAnimation) yDimension);
    }

    @Override
    public final boolean isStatic() {
        // One animated axis is enough to make the whole point animated.
        boolean z = this.xDimension.isStatic() && this.yDimension.isStatic();
        return z;
    }

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
        super();
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }
}
