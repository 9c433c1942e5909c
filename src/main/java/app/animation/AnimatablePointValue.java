/*
 * Point keyframe property: the raw list given at construction becomes the keyframe list, and
 * createAnimation builds a PointAnimation over it.
 */
package app.animation;

import android.graphics.PointF;

import java.util.ArrayList;

import keyframe.KeyframeAnimation;
import keyframe.PointAnimation;

public final class AnimatablePointValue extends BaseKeyframeAnimatableValue<PointF, PointF> {
    public AnimatablePointValue(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointAnimation(this.keyframes);
    }
}
