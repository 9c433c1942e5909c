/*
 * Binds the delete-list bottom sheet, whose only bound view is the delete button. bind looks that
 * button up under an inflated root. It returns the binding, or throws naming the missing id, and
 * getRoot returns the root it was given.
 */
package com.dalterel.user_generated_lists.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * Views of delete_ugl_bottom_sheet_fragment: the delete button.
 */
public final class DeleteUglBottomSheetFragmentBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final Button delete;

    private DeleteUglBottomSheetFragmentBinding(LinearLayout rootView, Button delete) {
        this.rootView = rootView;
        this.delete = delete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteUglBottomSheetFragmentBinding bind(@NonNull View rootView) {
        // With a single lookup, id never changes, so the error can only name the delete view.
        int id = R.id.delete;
        Button delete = ViewBindings.findChildViewById(rootView, id);
        if (delete != null) {
            // The root must be a LinearLayout; a different root type makes this cast throw
            // ClassCastException.
            return new DeleteUglBottomSheetFragmentBinding((LinearLayout) rootView, delete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
