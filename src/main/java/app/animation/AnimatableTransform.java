/*
 * Groups the animatable parts of a layer transform: anchor, position, scale, rotation, opacity,
 * skew, skew angle, and start and end opacity. Any part may be null, and the no-argument
 * constructor leaves all nine null, so each field must be checked before it is read. The anchor is
 * a PreferenceMapper, whose animation methods read its source as a keyframe list.
 */
package app.animation;

import android.graphics.PointF;

import content.Content;

import layer.BaseLayer;

import model.ContentModel;

import render.VectorAnimationDrawable;

public final class AnimatableTransform implements ContentModel {
    /**
     * Only a PreferenceMapper built from its ArrayList constructor works here, because its
     * createAnimation, getKeyframes and isStatic cast source to a List.
     */
    public final PreferenceMapper anchor;
    /**
     * Typed as the interface so it can hold either keyframed points or an
     * AnimatableSplitDimensionPathValue with separate x and y values.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableIntegerListValue opacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;

    public AnimatableTransform() {
        // Every part absent; nothing here fills in defaults.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(PreferenceMapper anchor, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale,
                               AnimatableFloatValue rotation, AnimatableIntegerListValue opacity,
                               AnimatableFloatValue skew, AnimatableFloatValue skewAngle,
                               AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
        super();
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(VectorAnimationDrawable drawable, BaseLayer layer) {
        return null;
    }
}
