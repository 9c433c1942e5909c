/*
 * A form text field that wraps a Material TextInputLayout and its TextInputEditText behind one
 * FrameLayout. It reads hint, helper text, input type, colours and end icon from XML attributes,
 * or takes fixed values in the layout editor. Most properties forward to one of the two inner
 * views through casts on the shared row binding. Text callbacks are wrapped in watchers that the
 * view remembers, so text can be set without firing them. Focus and saved state stay with the
 * inner views: the wrapper never takes focus itself, and child state is stored inside this view's
 * own saved state rather than by child ID.
 */
package com.dalterel.design.form

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.iterator
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalterel.lystapp.R
import focus.FocusUtils
import keylisteners.NextKeyListener
import app.binding3.MaterialRowBinding

class LystEditText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INT = 0
    }

    private val binding: MaterialRowBinding
    /**
     * Holds every forwarder added by addTextChangedCallback, in order, so setTextWithoutListeners
     * can detach and reattach them.
     */
    private val textWatchers: ArrayList<TextWatcher>

    /**
     * Resource ID for the custom end icon; null leaves the custom icon mode set but applies no
     * drawable.
     */
    var endIconDrawableRes: Int? = null
    /**
     * Both colours are resource IDs, not colour ints, because errorText passes them to
     * setBoxBackgroundColorResource; neither is applied until errorText is first set.
     */
    var boxBackgroundColor: Int = DEFAULT_INT
    var errorBoxBackgroundColor: Int = DEFAULT_INT


    init {
        LayoutInflater.from(context).inflate(R.layout.lyst_edit_text, this)
        val editText = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.textInputEditText)
                ?: throw NullPointerException("Missing required view with ID: " +
                        resources.getResourceName(R.id.textInputEditText))
        val layout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.textInputLayout)
                ?: throw NullPointerException("Missing required view with ID: " +
                        resources.getResourceName(R.id.textInputLayout))
        // Here the binding's icon is the TextInputLayout and its title is the edit text;
        // every cast below relies on that.
        binding = MaterialRowBinding(this, editText, layout, 1)
        textWatchers = ArrayList()
        // isInEditMode is true in the layout editor preview, which gets fixed values here instead
        // of reading attributes.
        if (isInEditMode) {
            layout.hint = "Last Name"
            endIconDrawableRes = R.drawable.ic_black_tick
            setEndIconVisibility(true)
            editText.inputType = InputType.TYPE_CLASS_TEXT
            errorBoxBackgroundColor = R.color.hot_tamale_2
            boxBackgroundColor = R.color.neutral_1
            editText.setTextAppearance(R.style.TextAppearance_Lyst_DS_Body)
        } else {
            // The indices below are positions in FocusUtils.textInputAttrs, and each default
            // applies when its attribute is absent; the TypedArray is recycled at the end, so
            // nothing may read it afterwards.
            val styledAttributes = context.theme.obtainStyledAttributes(
                    attrs,
                    FocusUtils.textInputAttrs,
                    DEFAULT_INT,
                    R.style.Theme_Lyst_Form_TextInputLayout)
            layout.hint = styledAttributes.getString(0)
            val helperText = styledAttributes.getString(8)
            layout.helperText = helperText
            endIconDrawableRes = styledAttributes.getResourceId(4, R.drawable.ic_black_tick)
            editText.inputType = styledAttributes.getInt(1, InputType.TYPE_CLASS_TEXT)
            errorBoxBackgroundColor = styledAttributes.getResourceId(6, R.color.hot_tamale_2)
            boxBackgroundColor = styledAttributes.getResourceId(2, R.color.neutral_1)
            editText.setTextAppearance(styledAttributes.getResourceId(3, R.style.TextAppearance_Lyst_DS_Body))
            setExpandedHintEnabled(styledAttributes.getBoolean(7, true))
            styledAttributes.recycle()
        }
    }

    /**
     * The callback sees only afterTextChanged, because the other two hooks are empty. The
     * forwarder is both registered and kept, so later silent updates can remove it.
     */
    fun addTextChangedCallback(callback: TextChangedCallback) {
        val forwarder = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                callback.onAfterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        (binding.title as TextInputEditText).addTextChangedListener(forwarder)
        textWatchers.add(forwarder)
    }

    /**
     * Showing the icon switches to END_ICON_CUSTOM and applies endIconDrawableRes if it is set;
     * hiding it uses END_ICON_NONE, which removes the end icon.
     */
    fun setEndIconVisibility(isEndIconVisible: Boolean) {
        if (isEndIconVisible) {
            (binding.icon as TextInputLayout).endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawableRes?.let { (binding.icon as TextInputLayout).setEndIconDrawable(it) }
        } else {
            (binding.icon as TextInputLayout).endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    var inputType: Int
        get() = (binding.title as TextInputEditText).inputType
        set(value) {
            (binding.title as TextInputEditText).inputType = value
        }

    var hint: CharSequence?
        get() = (binding.icon as TextInputLayout).hint
        set(value) {
            (binding.icon as TextInputLayout).hint = value
        }

    var helperText: CharSequence?
        get() = (binding.icon as TextInputLayout).helperText
        set(value) {
            (binding.icon as TextInputLayout).helperText = value
        }

    /**
     * The setter re-reads errorText after setting the error, so a non-null error picks
     * errorBoxBackgroundColor and null restores boxBackgroundColor.
     */
    var errorText: CharSequence?
        get() = (binding.icon as TextInputLayout).error
        set(value) {
            (binding.icon as TextInputLayout).error = value
            (binding.icon as TextInputLayout).setBoxBackgroundColorResource(
                    if (errorText != null) errorBoxBackgroundColor
                    else boxBackgroundColor
            )
        }

    var text: CharSequence?
        get() = (binding.title as TextInputEditText).text
        set(value) {
            (binding.title as TextInputEditText).setText(value)
        }

    fun setTextAppearance(resId: Int) {
        (binding.title as TextInputEditText).setTextAppearance(resId)
    }

    /**
     * Only forwarders from addTextChangedCallback are detached; listeners added to the inner edit
     * text any other way still fire. The forwarders are reattached in their original order after
     * the text is set.
     */
    fun setTextWithoutListeners(text: String) {
        textWatchers.forEach {
            (binding.title as TextInputEditText).removeTextChangedListener(it)
        }
        this.text = text
        textWatchers.forEach {
            (binding.title as TextInputEditText).addTextChangedListener(it)
        }
    }

    fun setEndIconTint(colorStateList: ColorStateList?) {
        (binding.icon as TextInputLayout).setEndIconTintList(colorStateList)
    }

    fun setExpandedHintEnabled(enabled: Boolean) {
        (binding.icon as TextInputLayout).isExpandedHintEnabled = enabled
    }

    fun setOnNextClickedListener(onNextKeyClickedListener: NextKeyCallback) {
        (binding.title as TextInputEditText).setOnKeyListener(NextKeyListener(onNextKeyClickedListener))
    }

    /**
     * The flag goes to the inner edit text while the wrapper itself stays non-focusable, so focus
     * lands on the field rather than on this FrameLayout.
     */
    override fun setFocusable(focusable: Boolean) {
        (binding.title as TextInputEditText).isFocusable = focusable
        super.setFocusable(false)
    }

    /**
     * The same split as setFocusable, applied to touch mode.
     */
    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        (binding.title as TextInputEditText).isFocusableInTouchMode = focusableInTouchMode
        super.setFocusableInTouchMode(false)
    }

    /**
     * Extends the framework's saved state with one extra array holding the children's state, which
     * is written after the superclass data and read back in the same order.
     */
    class SavedState : View.BaseSavedState {

        var hierarchyState: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the array with this class's class loader so the Parcelable entries inside it can
         * be rebuilt.
         */
        constructor(source: Parcel) : super(source) {
            this.hierarchyState = source.readSparseArray(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(this.hierarchyState as SparseArray<Any>)
        }

        companion object {
            /**
             * Exposed as a static field because Parcelable looks up CREATOR on the class by
             * reflection.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

    /**
     * Each child saves into a private array keyed by its ID. Every instance inflates the same
     * layout, so in the window-wide container two fields on one screen would overwrite each
     * other's state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        val toSave = SparseArray<Parcelable>()
        // save all child hierarchies
        for (child in this) {
            child.saveHierarchyState(toSave)
        }
        savedState.hierarchyState = toSave
        return savedState
    }

    /**
     * Any state that is not a SavedState goes to the superclass unchanged; a null array leaves the
     * children as they are.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val savedHierarchy = state.hierarchyState
            if (savedHierarchy != null) {
                // restore all child hierarchies
                for (child in this) {
                    child.restoreHierarchyState(savedHierarchy)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Freezing only this view keeps the children out of the shared container; their state travels
     * inside SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Thawing only this view matches the save side, so the children are restored from SavedState
     * in onRestoreInstanceState, not by ID from the container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }


    /**
     * A fun interface, so a Kotlin lambda can be passed to addTextChangedCallback.
     */
    fun interface TextChangedCallback {
        fun onAfterTextChanged(editable: Editable?)
    }

    interface FocusChangeCallback {
        fun onFocusChanged(isFocused: Boolean)
    }

    interface NextKeyCallback {
        fun onNextKeyClicked()
    }
}
