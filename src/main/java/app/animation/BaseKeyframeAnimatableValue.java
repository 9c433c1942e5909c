/*
 * Base for keyframe-backed properties: it stores the list, answers getKeyframes and isStatic from
 * it, and leaves only createAnimation to each subclass.
 */
package app.animation;

import java.util.Arrays;
import java.util.List;

import value.Keyframe;

public abstract class BaseKeyframeAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    @Override
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    public BaseKeyframeAnimatableValue(List<Keyframe<V>> list) {
        super();
        // The list is stored as given, not copied, so later changes by the caller show through
        // getKeyframes and the animations built from it.
        this.keyframes = list;
    }

    @Override
    public final boolean isStatic() {
        // An empty list or one static keyframe means the value never changes; two or more
        // keyframes always count as animated, even if they hold equal values.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string rather than as "values=[]".
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
