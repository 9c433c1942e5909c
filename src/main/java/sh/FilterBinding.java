package sh;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_filters: the apply button over the container the filter screens are placed in.
 */
public final class FilterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton applyFilterButton;
    public final FrameLayout filtersContainer;

    /**
     * The ConstraintLayout is the root. The int is dropped.
     */
    public FilterBinding(ConstraintLayout constraintLayout, MaterialButton applyFilterButton, FrameLayout filtersContainer, int i) {
        this.root = constraintLayout;
        this.applyFilterButton = applyFilterButton;
        this.filtersContainer = filtersContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
