/*
 * Expands or collapses a subtitle text view when clicked, animating the size change of its
 * container through the given layout transition.
 */
package app.hometab.adapter;

import android.animation.LayoutTransition;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class ExpandableTextClickListener implements View.OnClickListener {
    public final LayoutTransition layoutTransition;

    public final MaterialTextView textView;

    public final CharSequence subTitle;

    public ExpandableTextClickListener(LayoutTransition layoutTransition, MaterialTextView materialTextView, CharSequence charSequence) {
        this.layoutTransition = layoutTransition;
        this.textView = materialTextView;
        this.subTitle = charSequence;
    }

    // Toggles the subtitle between two ellipsized lines and its full text.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LayoutTransition layoutTransition = this.layoutTransition;
        MaterialTextView materialTextView = this.textView;
        CharSequence charSequence = this.subTitle;
        // 4 is LayoutTransition.CHANGING
        layoutTransition.enableTransitionType(4);
        // Exactly two rendered lines counts as collapsed. Any other count collapses, including a
        // one-line subtitle: it is set to two lines with end ellipsis and looks unchanged, so
        // clicking a short subtitle never expands it.
        if (materialTextView.getLineCount() == 2) {
            materialTextView.setMaxLines(Integer.MAX_VALUE);
            materialTextView.setEllipsize(null);
            // The same subtitle is set on both paths; only the line limit and ellipsis differ.
            materialTextView.setText(charSequence);
            return;
        }
        // Two lines is the collapsed height that the check above looks for, so these two values
        // must stay in step.
        materialTextView.setMaxLines(2);
        materialTextView.setEllipsize(TextUtils.TruncateAt.END);
        materialTextView.setText(charSequence);
    }
}
