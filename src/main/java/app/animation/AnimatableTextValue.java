/*
 * Text keyframe property whose createAnimation wraps its TextData keyframes in a TextAnimation,
 * with input and output of the same type.
 */
package app.animation;

import java.util.ArrayList;

import keyframe.KeyframeAnimation;
import keyframe.TextAnimation;

import model.TextData;

public final class AnimatableTextValue extends BaseKeyframeAnimatableValue<TextData, TextData> {
    public AnimatableTextValue(ArrayList list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<TextData, TextData> createAnimation() {
        return new TextAnimation(this.keyframes);
    }
}
