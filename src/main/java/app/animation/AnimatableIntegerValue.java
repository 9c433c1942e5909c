/*
 * Integer keyframe property built from a raw list of keyframes, which createAnimation turns into
 * an IntegerAnimation over that same list.
 */
package app.animation;

import java.util.ArrayList;

import keyframe.IntegerAnimation;
import keyframe.KeyframeAnimation;

public final class AnimatableIntegerValue extends BaseKeyframeAnimatableValue<Integer, Integer> {
    public AnimatableIntegerValue(ArrayList list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerAnimation(this.keyframes);
    }
}
