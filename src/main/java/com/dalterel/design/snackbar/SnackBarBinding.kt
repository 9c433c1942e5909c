package com.dalterel.design.snackbar

import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView

/** Views of view_snack_bar: the close button and the title and message texts. */
class SnackBarBinding(close: AppCompatImageView, val subtitle: MaterialTextView, val title: MaterialTextView) {
    val closeButton = close
}
