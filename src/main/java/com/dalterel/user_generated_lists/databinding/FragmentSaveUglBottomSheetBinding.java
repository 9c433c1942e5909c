/*
 * Binds the save-to-list bottom sheet: title text, title icon, the RecyclerView of lists and the
 * create button. bind looks them up in that order under an inflated root and stops at the first
 * absent view, throwing with its resource name. Otherwise it returns a binding whose getRoot is
 * the ConstraintLayout root.
 */
package com.dalterel.user_generated_lists.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * Views of fragment_save_ugl_bottom_sheet: the title row with its close icon, the list of lists and
 * the button that opens the create-a-list screen.
 */
public final class FragmentSaveUglBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView saveListTitle;
    public final ImageView saveListTitleIcon;
    public final RecyclerView uglRecycler;
    public final Button saveListCreate;

    private FragmentSaveUglBottomSheetBinding(ConstraintLayout rootView, TextView saveListTitle, ImageView saveListTitleIcon, RecyclerView uglRecycler, Button saveListCreate) {
        this.rootView = rootView;
        this.saveListTitle = saveListTitle;
        this.saveListTitleIcon = saveListTitleIcon;
        this.uglRecycler = uglRecycler;
        this.saveListCreate = saveListCreate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveUglBottomSheetBinding bind(@NonNull View rootView) {
        // Four chained lookups share id; it always holds the view being searched, so a sheet with
        // title and icon but no uglRecycler fails naming uglRecycler and never searches for
        // saveListCreate.
        int id = R.id.saveListTitle;
        TextView saveListTitle = ViewBindings.findChildViewById(rootView, id);
        if (saveListTitle != null) {
            id = R.id.saveListTitleIcon;
            ImageView saveListTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveListTitleIcon != null) {
                id = R.id.uglRecycler;
                RecyclerView uglRecycler = ViewBindings.findChildViewById(rootView, id);
                if (uglRecycler != null) {
                    id = R.id.saveListCreate;
                    Button saveListCreate = ViewBindings.findChildViewById(rootView, id);
                    if (saveListCreate != null) {
                        // Only reached when all four views were found; the root must be a
                        // ConstraintLayout or this cast throws ClassCastException.
                        return new FragmentSaveUglBottomSheetBinding((ConstraintLayout) rootView, saveListTitle, saveListTitleIcon, uglRecycler, saveListCreate);
                    }
                }
            }
        }
        // The thrown message includes the resource name from getResourceName, which tells a
        // maintainer which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
