/*
 * Contract for an animatable property: it exposes its keyframes of type K, reports whether it can
 * change over time, and builds a KeyframeAnimation that yields values of type A.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;

import value.Keyframe;

public interface AnimatableValue<K, A> {
    KeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
