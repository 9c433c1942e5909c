/*
 * Shape keyframe property whose createAnimation wraps its ShapeData keyframes in a ShapeAnimation.
 */
package app.animation;

import java.util.ArrayList;

import keyframe.KeyframeAnimation;
import keyframe.ShapeAnimation;

import shapes.ShapeData;

public final class AnimatableShapeValue extends BaseKeyframeAnimatableValue<ShapeData, ShapeData> {
    public AnimatableShapeValue(ArrayList list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new ShapeAnimation(this.keyframes);
    }
}
