package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an error-state screen under one ConstraintLayout root, which getRoot returns:
 * an animation, title, subtitle, detail and footer texts, a retry button and a list.
 */
public final class ErrorStateBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final MaterialButton retryButton;
    public final MaterialTextView footerText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final RecyclerView recyclerView;
    public final MaterialTextView detailText;

    /**
     * Parameter order differs from field order: the root comes first, then the animation, the
     * three texts, the retry button, the list, and last the footer. Callers must follow this
     * order, and nothing is checked for null.
     */
    public ErrorStateBinding(
        final ConstraintLayout rootLayout,
        final LottieAnimationView animationView,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final MaterialTextView detailText,
        final MaterialButton retryButton,
        final RecyclerView recyclerView,
        final MaterialTextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
