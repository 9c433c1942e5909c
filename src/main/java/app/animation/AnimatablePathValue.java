/*
 * Keyframed path property whose keyframes hold PathData and whose PathAnimation produces Android
 * Path objects as output, so keyframe and output types differ.
 */
package app.animation;

import android.graphics.Path;

import java.util.ArrayList;

import keyframe.KeyframeAnimation;
import keyframe.PathAnimation;

import model.PathData;

public final class AnimatablePathValue extends BaseKeyframeAnimatableValue<PathData, Path> {
    public AnimatablePathValue(ArrayList list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<PathData, Path> createAnimation() {
        return new PathAnimation(this.keyframes);
    }
}
