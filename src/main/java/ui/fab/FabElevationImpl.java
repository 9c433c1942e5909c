/*
 * Subclass of d_2 that drives elevation through a platform StateListAnimator. j builds one
 * animator per state, installs it on q and remembers it. f sizes the padding rect.
 * isShadowDisabled chooses whether j and h call n(), and the same two conditions pick the branch
 * in f. Several hooks are empty.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class FabElevationImpl extends d_2 {
    /**
     * The animator last installed by j; it is null until the first rebuild.
     */
    public android.animation.StateListAnimator stateListAnimator;

    public FabElevationImpl(FloatingActionButton fab, FloatingActionButton.b_2 shadowSizeDelegate) {
        super(fab, shadowSizeDelegate);
    }

    /**
     * True when the delegate's outer object has j set, or when b is set and the size dimension is
     * negative.
     */
    public final boolean isShadowDisabled() {
        return ((FloatingActionButton.b_2) this.r).this$0.j || (b && this.q.getSizeDimension() < 0);
    }

    @Override
    public final float e() {
        return this.q.getElevation();
    }

    @Override
    public final void f(Rect rect) {
        // When the delegate's outer j flag is set, the superclass fills the rect instead.
        if (((FloatingActionButton.b_2) this.r).this$0.j) {
            super.f(rect);
            return;
        }
        if (!(b && this.q.getSizeDimension() < 0)) {
            rect.set(0, 0, 0, 0);
        } else {
            // Half the negated size goes on each side, so a size of -40 gives 20 on all four
            // edges.
            int sizeDimension = (0 - this.q.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
        n();
    }

    @Override
    public final void i(int[] iArr) {
    }

    @Override
    public final void j(float elevation, float translationZ, float otherTranslationZ) {
        // Only rebuild while the view still uses the animator created here (or none yet).
        if (this.q.getStateListAnimator() == this.stateListAnimator) {
            android.animation.StateListAnimator stateListAnimator = new android.animation.StateListAnimator();
            stateListAnimator.addState(d_2.C, createElevationAnimator(elevation, otherTranslationZ));
            stateListAnimator.addState(d_2.D, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(d_2.E, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(d_2.F, createElevationAnimator(elevation, translationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));
            // Up to API 24, an extra 100 ms step first animates translationZ to its current value
            // before the drop to 0.
            if (Build.VERSION.SDK_INT <= 24) {
                View view = this.q;
                arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            // Runs in sequence: elevation jumps instantly, then the translationZ steps run one
            // after another.
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.G, animatorSet);
            stateListAnimator.addState(d_2.H, createElevationAnimator(0.0f, 0.0f));
            // Stored before installing so that the next call's identity check matches this
            // animator.
            this.stateListAnimator = stateListAnimator;
            this.q.setStateListAnimator(stateListAnimator);
        }
        if (isShadowDisabled()) {
            n();
        }
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    /**
     * The second argument is the translationZ end value, animated over 100 ms while elevation is
     * set instantly.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z, duration).setDuration(100L));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }
}
