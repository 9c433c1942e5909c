/*
 * Scale keyframe property whose createAnimation wraps the stored keyframe list in a ScaleAnimation
 * producing Scale values.
 */
package app.animation;

import java.util.ArrayList;

import keyframe.KeyframeAnimation;
import keyframe.ScaleAnimation;

import value.Scale;

public final class AnimatableScaleValue extends BaseKeyframeAnimatableValue<Scale, Scale> {
    public AnimatableScaleValue(ArrayList list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<Scale, Scale> createAnimation() {
        return new ScaleAnimation(this.keyframes);
    }
}
