/*
 * Builder collects the texts, the confirm action and cancelability. show() creates the fragment,
 * gives it this same builder object and shows it under the class's canonical name, which is the
 * tag callers look it up by. onCreate applies the style and cancelability before the Dialog
 * exists, and onCreateView fills the layout from the builder.
 */
package com.pelrizo.a.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.huanju.makesocialize.R

/** A titled message with one confirm button; made and shown through [Builder]. */
class CommonDialog : DialogFragment() {
    /**
     * Replaced by Builder.show before the fragment is shown. A fragment made any other way keeps
     * this default: null texts, no action and cancelable.
     */
    private var builder = Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style)
        // Set in onCreate so that DialogFragment applies it when it creates its Dialog afterwards.
        isCancelable = builder.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        view.findViewById<TextView>(R.id.common_title).text = builder.title
        view.findViewById<TextView>(R.id.common_content).text = builder.content
        val confirm = view.findViewById<TextView>(R.id.common_confirm)
        confirm.text = builder.confirmText
        confirm.setOnClickListener {
            // Dismissing with state loss allowed means a click after the host has saved its state
            // does not throw. The action then runs while the dialog is already going away.
            dismissAllowingStateLoss()
            builder.onConfirm?.invoke()
        }
        return view
    }

    class Builder {
        internal var title: String? = null
        internal var content: String? = null
        internal var confirmText: String? = null
        internal var onConfirm: (() -> Unit)? = null
        internal var cancelable = true

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setConfirmText(text: String) = apply { confirmText = text }

        fun setOnConfirmListener(listener: () -> Unit) = apply { onConfirm = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * The dialog gets this builder itself, not a copy, and the tag set here is the one the
         * tests search the child fragment manager for.
         */
        fun show(manager: FragmentManager): CommonDialog {
            val dialog = CommonDialog()
            dialog.builder = this
            dialog.show(manager, CommonDialog::class.java.canonicalName)
            return dialog
        }
    }
}
