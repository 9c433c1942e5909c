/*
 * Integer-list keyframe property: createAnimation hands the stored keyframe list to an
 * IntegerListAnimation, while keyframe access and the static check come from
 * BaseKeyframeAnimatableValue.
 */
package app.animation;

import java.util.List;

import keyframe.IntegerListAnimation;
import keyframe.KeyframeAnimation;

import value.Keyframe;

public final class AnimatableIntegerListValue extends BaseKeyframeAnimatableValue<Integer, Integer> {
    public AnimatableIntegerListValue(List<Keyframe<Integer>> keyFrames) {
        super(keyFrames);
    }

    @Override
    public final KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerListAnimation(this.keyframes);
    }
}
