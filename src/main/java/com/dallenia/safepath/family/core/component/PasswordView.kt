/*
 * Wraps a password EditText and a show/hide label in this FrameLayout, and masks typed characters
 * with a MaskingTransformation whose dot character comes from the dotCharacterSize attribute. Init
 * binds the two child views and picks the dot size. Only after that does it install the masking, a
 * text listener and the label's click handler. The view listens to its own field, so the label is
 * visible only while the field holds text. The password property reads the field trimmed and
 * writes it untrimmed.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding2.PasswordViewBinding
import app.resources4.AttrIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.MaskingTransformation
import androidx.viewbinding.ViewBindings

class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, 0), TextWatcher {

    companion object {
        const val defaultDotSize = 0
    }

    /**
     * Returns the field's text without leading and trailing whitespace, so "  abc " reads as
     * "abc", and a null text reads as "".
     */
    var password: String
        get() {
            if (binding.passwordEditText.text == null) {
                return ""
            }
            return binding.passwordEditText.text.toString().trim()
        }
        set(value) = binding.passwordEditText.setText(value)

    @JvmField var passwordVisible = false
    @JvmField var binding: PasswordViewBinding

    /** The same binding through a getter, for the Java callers that read it that way. */
    fun getBinding(): PasswordViewBinding = binding
    private lateinit var customPasswordTransformationMethod: MaskingTransformation

    /** The same masking, for the Java show/hide click handler (null until setDotSize has run). */
    @JvmField var dotTransformation: MaskingTransformation? = null

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_password, this, true)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val passwordEditText = ViewBindings.findChildViewById(view, ViewIds.password_edit_text) as EditText?
            ?: throw missingView(ViewIds.password_edit_text)
        val showHideTextView = ViewBindings.findChildViewById(view, ViewIds.show_hide_password_text_view) as TextView?
            ?: throw missingView(ViewIds.show_hide_password_text_view)
        binding = PasswordViewBinding(view as FrameLayout, passwordEditText, showHideTextView)

        // attrs may be null here; the lookups below then return their given defaults.
        val styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.PasswordView)

        val dotCharacterSize = styledAttributes.getInt(AttrIds.PasswordView_dotCharacterSize, -1)
        // 0, 1 and 2 map to Small, Medium and Large; -1, the value when the attribute is absent,
        // maps to Unspecified.
        val passwordDotSize = when (dotCharacterSize) {
            0 -> ViewSize.Small
            1 -> ViewSize.Medium
            2 -> ViewSize.Large
            -1 -> ViewSize.Unspecified
            else -> throw IllegalAccessException("Unsupported SortOrder")
        }

        // Must run before the transformation method is assigned below, because it initializes the
        // lateinit masking that the assignment reads.
        setDotSize(passwordDotSize)

        styledAttributes.recycle()

        binding.passwordEditText.transformationMethod = customPasswordTransformationMethod
        // Registers this view as the field's TextWatcher, which drives onTextChanged.
        binding.passwordEditText.addTextChangedListener(this)
        // The label shows or hides the password and names the next action (ClickHandler kind 13).
        binding.showHidePasswordTextView.setOnClickListener(app.ui.click.ClickHandler(this, 13))

        binding.passwordEditText.contentDescription = " "
    }

    fun setSecureCharacter(character: Char) {
        // Replaces only the stored masking object; dotTransformation keeps the previous one.
        customPasswordTransformationMethod = MaskingTransformation(character)
    }

    fun setDotSize(passwordDotSize: ViewSize) {
        // Bullet, black circle and black large circle
        customPasswordTransformationMethod = MaskingTransformation(
            when (passwordDotSize) {
                // Unspecified falls back to the same bullet as Small.
                ViewSize.Unspecified -> '\u2022'
                ViewSize.Small -> '\u2022'
                ViewSize.Medium -> '\u25CF'
                ViewSize.Large -> '\u2B24'
            }
        )
        // Kept in step with the private masking each time the size changes.
        dotTransformation = customPasswordTransformationMethod
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit, so clearing the field hides the label and typing one character shows
        // it again.
        binding.showHidePasswordTextView.isVisible = !binding.passwordEditText.text.isNullOrEmpty()
    }

}
