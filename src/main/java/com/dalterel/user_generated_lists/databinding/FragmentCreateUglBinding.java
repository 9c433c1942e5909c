/*
 * Binds the create-list screen: a LystEditText for the list name, the next button and a thumbnail
 * ImageView. bind searches for them in that order under an inflated root. It builds the binding
 * only when all three exist, and otherwise throws naming the first missing one. getRoot returns
 * the ConstraintLayout root.
 */
package com.dalterel.user_generated_lists.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalterel.design.form.LystEditText;
import com.dalterel.lystapp.R;

/**
 * Views of fragment_create_ugl: the list-name field, the product thumbnail and the next button.
 */
public final class FragmentCreateUglBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final LystEditText nameUglEditText;
    public final Button nextCta;
    public final ImageView userGeneratedLeftThumbnail;

    private FragmentCreateUglBinding(ConstraintLayout rootView, LystEditText nameUglEditText, Button nextCta, ImageView userGeneratedLeftThumbnail) {
        this.rootView = rootView;
        this.nameUglEditText = nameUglEditText;
        this.nextCta = nextCta;
        this.userGeneratedLeftThumbnail = userGeneratedLeftThumbnail;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateUglBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the message reports the view that actually
        // failed; if only the thumbnail is missing, the text names userGeneratedLeftThumbnail.
        int id = R.id.nameUglEditText;
        LystEditText nameUglEditText = ViewBindings.findChildViewById(rootView, id);
        if (nameUglEditText != null) {
            id = R.id.nextCta;
            Button nextCta = ViewBindings.findChildViewById(rootView, id);
            if (nextCta != null) {
                id = R.id.userGeneratedLeftThumbnail;
                ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    // The root is cast to ConstraintLayout, so inflating a layout with another
                    // root type throws ClassCastException here even when all three views exist.
                    return new FragmentCreateUglBinding((ConstraintLayout) rootView, nameUglEditText, nextCta, thumbnail);
                }
            }
        }
        // Every failed lookup lands here with id still set to that view's id; no binding is built
        // on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
