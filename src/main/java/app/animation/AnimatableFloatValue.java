/*
 * Float-valued keyframe property whose createAnimation wraps its keyframe list in a
 * FloatAnimation. The no-argument constructor holds a single keyframe of 0.0, and that single
 * keyframe's own isStatic decides whether the base class treats the value as static.
 */
package app.animation;

import java.util.ArrayList;
import java.util.Collections;

import keyframe.FloatAnimation;
import keyframe.KeyframeAnimation;

import value.Keyframe;

public final class AnimatableFloatValue extends BaseKeyframeAnimatableValue<Float, Float> {
    public AnimatableFloatValue() {
        super(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
    }

    @Override
    public final KeyframeAnimation<Float, Float> createAnimation() {
        return new FloatAnimation(this.keyframes);
    }

    public AnimatableFloatValue(ArrayList list) {
        super(list);
    }
}
