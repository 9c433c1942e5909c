/*
 * Inflates the layout for a snackbar with an action, binds its title and action views, and exposes
 * setters for their text. The lookups in init must all succeed before a setter runs, because
 * binding is only assigned once every required view is found. Both content animation callbacks do
 * nothing.
 */
package com.dalterel.design.snackbar.action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.ui.binding.HeaderBinding
import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback
import app.device.ViewFinder

class LystActionSnackBarView(
     context: Context,
     attributeSet: AttributeSet?
 ) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    private val binding: HeaderBinding

     init {
         LayoutInflater.from(context).inflate(R.layout.view_action_snack_bar, this)
         // Looks up each child in order and reports the first one that is missing
         var missingId = R.id.actionButton
         // A missing view gives null, which the nullable cast passes on to the check below instead
         // of failing here.
         val actionButton = ViewFinder.findChildViewById(R.id.actionButton, this) as MaterialTextView?
         var titleView: MaterialTextView? = null
         if (actionButton != null) {
             missingId = R.id.titleForSbWithAction
             titleView = ViewFinder.findChildViewById(R.id.titleForSbWithAction, this) as MaterialTextView?
         }
         if (actionButton == null || titleView == null) {
             // getResourceName turns the id into its full resource name, so the message names the
             // child that is absent.
             throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
         }
         binding = HeaderBinding(this, titleView, actionButton)
     }

     /**
      * Underlines the action label through its paint flag; binding.divider must hold a TextView,
      * or the cast throws.
      */
     fun setActionText(text: String) {
         (binding.divider as TextView).text = text
         (binding.divider as TextView).paint.isUnderlineText = true
     }

     fun setTitle(title: String) {
         binding.text.text = title
     }

     override fun animateContentIn(delay: Int, duration: Int) { }
     override fun animateContentOut(delay: Int, duration: Int) { }

     companion object {
         private const val defaultStyle = 0
     }
 }
