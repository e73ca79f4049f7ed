/*
 * Shows an alert dialog whose title, message, item name, button labels and cancelable flag survive
 * recreation: onSaveInstanceState writes them to the bundle and onCreate reads them back before
 * onCreateDialog builds from them. The host context must implement OnClickListener. Positive and
 * neutral buttons share clickHandler through DialogClickListener with indices 0 and 1, and
 * subclasses may adjust the builder in configureDialog.
 */
package app.prefs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

open class PersistentDialog : DialogFragment() {
    fun interface OnClickListener {
        fun onClick(dialog: PersistentDialog, which: Int)
    }

    /**
     * Set in onCreate from the host context; reading it before then throws.
     */
    private lateinit var clickListener: OnClickListener
    @JvmField var title: String? = null
    @JvmField var itemName: CharSequence? = null
    @JvmField var positiveButtonText: String? = null
    @JvmField var neutralButtonText: String? = null
    @JvmField var negativeButtonText: String? = null
    private var message: String? = null

    val clickHandler = NeutralButtonListener(this)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("arg_title", title)
        // Goes through getMessage, so a subclass that overrides it has its own message saved.
        outState.putString("arg_message", getMessage())
        outState.putCharSequence("arg_item_name", this.itemName)
        outState.putString("arg_positive_button_text", positiveButtonText)
        outState.putString("arg_neutral_button_text", neutralButtonText)
        outState.putString("arg_negative_button_text", negativeButtonText)
        outState.putBoolean("arg_is_cancelable", isCancelable)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement OnClickListener, or this cast throws ClassCastException.
        clickListener = context as OnClickListener
        // Null on first creation, so the fields keep whatever the caller set before showing the
        // dialog.
        savedInstanceState?.let {
            title = it.getString("arg_title")
            setMessage(it.getString("arg_message"))
            itemName = it.getCharSequence("arg_item_name")
            positiveButtonText = it.getString("arg_positive_button_text")
            neutralButtonText = it.getString("arg_neutral_button_text")
            negativeButtonText = it.getString("arg_negative_button_text")
            isCancelable = it.getBoolean("arg_is_cancelable")
        }
    }

    open fun getMessage() = message

    open fun setMessage(value: String?) {
        message = value
    }

    fun getClickListener() = clickListener

    /**
     * Hook for subclasses to customize the dialog before it is created. Called after all base params are
     * applied to [builder].
     */
    open fun configureDialog(builder: AlertDialog.Builder) {}

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        // Title and message are written straight into the builder's params rather than through its
        // setters.
        with(builder.P) {
            mTitle = this@PersistentDialog.title
            mMessage = this@PersistentDialog.getMessage()
        }
        builder.setPositiveButton(positiveButtonText, DialogClickListener(0, clickHandler))
        with(builder.P) {
            mNeutralButtonText = this@PersistentDialog.neutralButtonText
            mNeutralButtonListener = DialogClickListener(1, clickHandler)
        }
        // With no listener, the negative button only dismisses the dialog.
        builder.setNegativeButton(negativeButtonText, null)
        // Runs last, so a subclass can override any of the base settings.
        configureDialog(builder)
        return builder.create()
    }
}
