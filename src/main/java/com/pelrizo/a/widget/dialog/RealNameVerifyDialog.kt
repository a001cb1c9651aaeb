/*
 * Shows a non-cancelable dialog that collects a name, card number and phone number, checks that
 * none is blank, and sends them with a withdrawal channel to SupervisorApi.verify in a coroutine.
 * The companion show puts the tip text and channel into the arguments, keeps the callback in a
 * field, and attaches the dialog through commitTo. onCreateView inflates the layout once, and
 * initViews then reads the arguments and wires the buttons. The callback receives true only after
 * a successful verification and false when the user closes the dialog.
 */
package com.pelrizo.a.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.huanju.makesocialize.R
import com.pelrizo.app.network.SupervisorApi
import com.pelrizo.app.utils.ToastUtils
import com.pelrizo.support.data.ServiceLocator
import kotlinx.coroutines.launch

class RealNameVerifyDialog : DialogFragment() {

    private lateinit var rootView: View

    private lateinit var nameEdit: EditText
    private lateinit var cardNumEdit: EditText
    private lateinit var phoneEdit: EditText
    private lateinit var tipView: TextView
    private lateinit var verifyBtn: View
    private lateinit var closeView: View

    /**
     * Never called when the request fails or returns a nonzero code, so the caller hears nothing
     * until the user either succeeds or closes.
     */
    private var callback: ((success: Boolean) -> Unit)? = null  //提交后回调

    //提现渠道
    private var withdrawChannel: Int = 1

    private fun initViews() {

        nameEdit = rootView.findViewById<EditText>(R.id.name_edit_view)
        cardNumEdit = rootView.findViewById<EditText>(R.id.cardnum_edit_view)
        phoneEdit = rootView.findViewById<EditText>(R.id.phone_edit_view)

        tipView = rootView.findViewById<TextView>(R.id.tip_view)

        verifyBtn = rootView.findViewById<View>(R.id.verify_view)
        closeView = rootView.findViewById<View>(R.id.close_view)

        // The tip is applied only when the argument is present; otherwise the layout's own text
        // stays.
        arguments?.getString("keyContentTip")?.let(tipView::setText)
        arguments?.run {
            // Bundle.getInt gives 0 for a missing key, so whenever arguments exist this replaces
            // the default 1.
            withdrawChannel = getInt("keyWithdrawChannel")
        }

        closeView.setOnClickListener(::onCloseClick)
        verifyBtn.setOnClickListener(::onVerifyClick)

        // With this, the back key cannot dismiss the dialog, so the close button and a successful
        // verify are the only ways out.
        isCancelable = false
    }

    private fun onViewsReady() {

    }

    private fun onCloseClick(view: View) {
        // Dismissal happens before the callback, so the caller can open another dialog without
        // this one still showing.
        dismissAllowingStateLoss()
        callback?.invoke(false)
    }

    private fun onVerifyClick(view: View) {
        submit(view.context)
    }

    private fun commitTo(manager: FragmentManager) {
        val transaction = manager.beginTransaction()
        // The class name serves as the tag, so an earlier instance is removed and at most one of
        // these dialogs is attached.
        val prev = manager.findFragmentByTag(RealNameVerifyDialog::class.java.canonicalName)
        if (prev != null) {
            transaction.remove(prev)
        }
        if (isAdded) {
            transaction.show(this)
        } else {
            transaction.add(this, RealNameVerifyDialog::class.java.canonicalName)
        }
        // This can commit even after the activity has saved its state.
        transaction.commitAllowingStateLoss()
    }

    private fun submit(context: Context) {

        val nameValue = nameEdit.text.toString().trim()
        val cardNumValue = cardNumEdit.text.toString().trim()
        val phoneValue = phoneEdit.text.toString().trim()

        // Checks run in order name, card, phone, and the first blank field stops the submit
        // without any network call.
        if (nameValue.isBlank()) {
            ToastUtils.show(context, "")
            return
        }

        if (cardNumValue.isBlank()) {
            ToastUtils.show(context, "")
            return
        }

        if (phoneValue.isBlank()) {
            ToastUtils.show(context, "")
            return
        }

        // The coroutine is tied to the fragment's lifecycle, so it ends when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                val response = ServiceLocator.get(SupervisorApi::class.java).verify(
                    withdrawChannel, nameValue, cardNumValue, phoneValue
                )
                // Only code 0 closes the dialog; any other code shows the server message and keeps
                // the inputs for another try.
                if (response.code == 0) {
                    dismissAllowingStateLoss()
                    val msg = response.msg
                    ToastUtils.show(context, if (msg.isNullOrBlank()) "" else msg)
                    callback?.invoke(true)
                } else {
                    ToastUtils.show(context, response.msg ?: "")
                }
            } catch (e: Throwable) {
                // Any thrown error leaves the dialog open and does not invoke the callback.
                ToastUtils.show(context, "")
            }
        }
    }

    companion object {

        /**
         * @param withdrawChannel 提现渠道
         * @param callback 验证结果回调, true -> 成功, false -> 关闭
         */
        fun show(context: Context, withdrawChannel: Int, tipMsg: String, callback: (Boolean) -> Unit) {
            // Callers must pass a FragmentActivity, because commitTo needs its
            // supportFragmentManager.
            val activity = context as? FragmentActivity
                ?: throw IllegalArgumentException("context 上下文需为FragmentActivity")
            val dialog = RealNameVerifyDialog()
            dialog.arguments = Bundle().apply {
                putString("keyContentTip", tipMsg)
                putInt("keyWithdrawChannel", withdrawChannel)
            }
            dialog.callback = callback
            val manager = activity.supportFragmentManager
            dialog.commitTo(manager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarded so that a later onCreateView on the same instance reuses the view and keeps the
        // typed text and listeners.
        if (!::rootView.isInitialized) {
            rootView = inflater.inflate(R.layout.dialog_real_name_verify, container, false)
            initViews()
            onViewsReady()
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val metric = resources.displayMetrics
        val lp = dialog?.window?.attributes
        if (lp != null) {
            // For example, a 1080 px wide screen gives a dialog width of 972 px.
            lp.width = (metric.widthPixels * 0.9f).toInt()
            lp.gravity = Gravity.CENTER
            dialog?.window?.attributes = lp
        }

        dialog?.setCanceledOnTouchOutside(false)
    }
}
