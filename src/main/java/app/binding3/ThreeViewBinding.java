/*
 * Keeps three views and a MaterialTextView, and the first view is the root returned by getRoot.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeViewBinding implements ViewBinding {
    public final MaterialTextView text;
    public final View first;
    public final View second;
    public final View third;

    /**
     * Arguments are first, second, text, third, and first becomes the root.
     */
    public ThreeViewBinding(View first, View second, MaterialTextView text, View third) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
    }

    /**
     * Here the outer LinearLayout is first, the inner one second and the image view third, with
     * the text passed last.
     */
    public ThreeViewBinding(LinearLayout linear, LinearLayout ll2, AppCompatImageView iv, MaterialTextView text) {
        this.first = linear;
        this.text = text;
        this.second = ll2;
        this.third = iv;
    }

    @Override
    public View getRoot() {
        return first;
    }
}
