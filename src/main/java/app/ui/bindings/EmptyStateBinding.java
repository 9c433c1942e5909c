package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an empty-state screen (root layout, action button, list and message text) so
 * code reaches them by field instead of looking them up. getRoot returns the layout given as
 * rootLayout.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final MaterialTextView messageText;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public EmptyStateBinding(
        final ConstraintLayout rootLayout,
        final MaterialButton actionButton,
        final RecyclerView recyclerView,
        final MaterialTextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
