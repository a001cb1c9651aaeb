/*
 * Shows a two-step reward task that the user cannot cancel. Step one asks for usage-access
 * permission and fetches an app to install; step two tracks how long that app has been used and
 * then lets the user claim a coupon. The displayed texts come from a serialized TaskDialogParams
 * in the arguments, while the target app and ad data arrive later from RewardZAUtils and are kept
 * in fields. Each refresh goes through refreshState, which picks the step styling and rebinds the
 * single withdraw button to its next action, and results go back through the callback: 0 on close,
 * 1 with coupons, 2 when no task is available.
 */
package com.pelrizo.a.zgsk

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.huanju.makesocialize.R
import com.pelrizo.a.CustomApplication
import com.pelrizo.app.network.SupervisorApi
import com.pelrizo.a.model.AppInfo
import com.pelrizo.app.utils.ApkInstallChecker
import com.pelrizo.app.utils.RewardZAUtils
import com.pelrizo.app.utils.ToastUtils
import com.pelrizo.a.widget.dialog.CommonDialog
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.data.ServiceLocator
import com.pelrizo.support.utils.utils.DensityUtils
import kotlinx.coroutines.launch
import java.util.UUID

class TaskNsDialog(
    info: TaskDialogParams? = null,
    val callback: (Int, String?) -> Unit = { _, _ -> }
) : DialogFragment() {
    // The texts travel in the arguments, so the fragment that the framework recreates through the
    // no-arg constructor shows them again; the callback is not carried over.
    init {
        if (info != null) arguments = Bundle().apply { putSerializable("keyTaskInfo", info) }
    }
    // Read from the arguments on every access; requireArguments throws if the dialog was built
    // without info and no arguments were set, so bindViews depends on them being present.
    private val info get() = requireArguments().getSerializable("keyTaskInfo") as TaskDialogParams
    private lateinit var closeView: View
    private lateinit var attLayout: View
    private lateinit var withDrawView: TextView
    private lateinit var textTitle: TextView
    private lateinit var textStep1: TextView
    private lateinit var textStep1Status: TextView
    private lateinit var textStep2: TextView
    private lateinit var textStep2Status: TextView
    private lateinit var textAttention: TextView
    private lateinit var textTip: TextView
    private lateinit var textCashNum: TextView
    // Null until onRequestPermission gets a reward model; while it is null, targetPackage is empty
    // and refreshState stays on step one.
    private var appInfo: AppInfo? = null
    private var adData: AdData? = null
    // Set only when the user launches the target app from the button; onResume subtracts time
    // spent away from remainingSeconds only when this is true.
    private var returnedFromApp = false
    // Makes reportFlow(4) fire once per install detection; refreshState clears it again whenever
    // the target is not installed.
    private var reportedStart = false
    // Local countdown, consulted only when getForegroundTime returns a negative value; it starts
    // at the required duration and shrinks by the whole seconds spent paused after launching the
    // app.
    private var remainingSeconds = RewardZAUtils.getExpDuringSeconds()
    // Wall-clock millis of the last onPause that saw an installed target; the initial -1 makes
    // onResume skip the subtraction.
    private var pauseTime: Long = -1

    // 每条任务独立requestId，生命周期等于对话框
    private val requestId = UUID.randomUUID().toString().replace("-", "")

    private fun setStepState(
        view: TextView,
        statusView: TextView,
        currentStep: Int,
        statusText: String? = null
    ) {
        if (currentStep == 1) {
            view.setTextColor(Color.parseColor(""))
            view.background = resources.getDrawable(R.drawable.img_pn_chat)
            view.setPadding(
                DensityUtils.dp2px(view.context, 15),
                0,
                DensityUtils.dp2px(view.context, 15),
                0
            )
            statusText?.let { view.text = it }
            statusView.text = ""
            statusView.setTextColor(Color.parseColor(""))
        } else if (currentStep == 2) {
            view.setTextColor(Color.parseColor(""))
            view.background = null
            view.setPadding(
                DensityUtils.dp2px(view.context, 15),
                0,
                DensityUtils.dp2px(view.context, 15),
                0
            )
            statusText?.let { view.text = it }
            statusView.text = ""
            statusView.setTextColor(Color.parseColor(""))
        } else if (currentStep == 3) {
            view.setTextColor(Color.parseColor(""))
            view.background = null
            view.setPadding(
                DensityUtils.dp2px(view.context, 15),
                0,
                DensityUtils.dp2px(view.context, 15),
                0
            )
            statusText?.let { view.text = it }
            statusView.text = ""
            statusView.setTextColor(Color.parseColor(""))
        }
    }

    // Empty when no app has been fetched yet, and the isBlank checks in refreshState and onPause
    // treat that the same as not installed.
    private val targetPackage: String
        get() = appInfo?.packageName ?: ""

    // Dismisses first, then reports code 0 with no payload.
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
        callback.invoke(0, null)
    }

    // foregroundTime is compared directly with getExpDuringSeconds. Example: with a required
    // duration of 60 and foregroundTime 45, step two shows 15 and the button relaunches the app;
    // at 60 or more step two shows done and the button claims.
    private fun updateStatus(foregroundTime: Long) {
        withDrawView.text = ""
        setStepStyle(textStep1, textStep1Status, 3)
        if (foregroundTime < RewardZAUtils.getExpDuringSeconds()) {
            setStepStyle(
                textStep2, textStep2Status, 1,
                "" + (RewardZAUtils.getExpDuringSeconds() - foregroundTime) + ""
            )
            withDrawView.setOnClickListener { onOpenAppOnWithdraw(it) }
        } else {
            setStepStyle(textStep2, textStep2Status, 3, "已完成，请领取奖励")
            // 可以领取礼包。修改按钮
            withDrawView.setOnClickListener { onClaimReward(it) }
        }
    }

    // Launches the target through its launcher intent, doing nothing if the package has none, and
    // posts step 5; returnedFromApp makes the next onResume count the time away.
    private fun onOpenAppOnWithdraw(v: View) {
        returnedFromApp = true
        val intent = v.context.packageManager.getLaunchIntentForPackage(
            targetPackage
        )
        intent?.let { v.context.startActivity(it) }
        reportFlow(5)
    }

    private fun onClaimReward(v: View) {
        receiveCp()
    }

    private fun onClaimRewardClick(v: View) = receiveCp()

    // Runs on the fragment's own lifecycleScope, so the request is cancelled if the dialog is
    // destroyed first. On code 0 the coupons go to the callback with code 1 and the dialog closes;
    // any other code toasts the server message, and any thrown error, including a null data body
    // hitting the !!, ends in the catch toast.
    private fun receiveCp() {
        // 请求获取
        lifecycleScope.launch {
            try {
                val api = ServiceLocator.get(SupervisorApi::class.java)
                val couponResp = api.receiveCp(
                    requestId,
                    appInfo?.actUrl,
                    adData?.adId,
                    targetPackage,
                    1,
                    RewardZAUtils.zgCpc,
                    adData?.source
                )
                if (couponResp.code == 0) {
                    val data = couponResp.data!!
                    callback.invoke(1, data.coupons)
                    dismissAllowingStateLoss()
                } else {
                    activity?.let {
                        ToastUtils.show(it, couponResp.msg)
                    }
                }
            } catch (e: Throwable) {
                activity?.let {
                    ToastUtils.show(it, "")
                }
            }
        }
    }

    // Progress report whose failures are swallowed. Steps posted here: 1 view shown, 2 permission
    // button pressed, 3 ad awaited, 4 target first seen installed, 5 target app launched.
    private fun reportFlow(step: Int) {
        // Uses the activity's scope instead of the dialog's, so a report started just before
        // dismissal is not cancelled with the dialog; requireActivity throws if the fragment is
        // already detached.
        requireActivity().lifecycleScope.launch {
            try {
                val api = ServiceLocator.get(SupervisorApi::class.java)
                api.reportFlow(
                    step,
                    requestId,
                    appInfo?.actUrl,
                    adData?.adId,
                    targetPackage,
                    1,
                    RewardZAUtils.zgCpc,
                    adData?.source
                )
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    // Picks one of three states and rebinds withdraw to match: a missing target shows step one
    // with the permission action, available usage data hands off to updateStatus, and otherwise
    // remainingSeconds decides between relaunching the app and claiming.
    private fun refreshState() {
        if (targetPackage.isBlank() || !ApkInstallChecker.isInstalled(
                CustomApplication.context,
                targetPackage
            )
        ) {
            // 步骤一进行
            reportedStart = false
            withDrawView.text = ""
            setStepStyle(textStep1, textStep1Status, 1)
            setStepStyle(textStep2, textStep2Status, 2)
            withDrawView.setOnClickListener { onRequestPermission(it) }
            return
        }
        if (!reportedStart) {
            reportedStart = true
            reportFlow(4)
        }

        // 观察下目标应用是否在前台
        val fgTime = RewardZAUtils.getForegroundTime(
            CustomApplication.context,
            targetPackage,
            System.currentTimeMillis() - 10 * 60 * 1000,
            System.currentTimeMillis()
        )
        // A negative foreground time falls through to the local countdown below.
        if (fgTime >= 0) {
            // 更新状态
            updateStatus(fgTime)
            return
        }
        // Example: starting at 60 remaining, a 45-second trip to the app leaves 15, so the button
        // still relaunches the app; at 0 or below it switches to claiming.
        if (remainingSeconds > 0) {
            withDrawView.text = ""
            setStepStyle(textStep1, textStep1Status, 3)
            setStepStyle(
                textStep2, textStep2Status, 1, "" +
                        (remainingSeconds) + ""
            )
            withDrawView.setOnClickListener { onOpenAppClick(it) }
        } else {
            withDrawView.text = ""
            setStepStyle(textStep1, textStep1Status, 3)
            setStepStyle(textStep2, textStep2Status, 3, "已完成，请领取奖励")
            withDrawView.setOnClickListener { onClaimRewardClick(it) }
        }
    }

    private fun onOpenAppClick(v: View) {
        returnedFromApp = true
        val intent = v.context.packageManager.getLaunchIntentForPackage(
            targetPackage
        )
        intent?.let { v.context.startActivity(it) }
        reportFlow(5)
    }

    // Step 2 is posted before the activity check, so it is reported even when the host activity is
    // gone.
    private fun onRequestPermission(v: View) {
        reportFlow(2)
        val hostActivity = activity ?: return
        lifecycleScope.launch {
            // Without usage access, a guide dialog that cannot be cancelled is shown and this flow
            // stops; the user has to press the button again after granting access.
            if (!RewardZAUtils.hasUsageStatsPermission(v.context)) {
                // 弹窗引导用户开启使用情况权限
                CommonDialog.Builder().apply {
                    setTitle("开启系统进程权限")
                    setContent("请打开查看使用情况权限，允许获取下载应用的使用情况。")
                    setConfirmText("")
                    setOnConfirmListener {
                        RewardZAUtils.openUsageAccessSettings(requireActivity())
                    }
                    setCancelable(false)
                    show(childFragmentManager)
                }
                return@launch
            }
            // A null model ends the task with code 2.
            val adService = RewardZAUtils.getEnableRewardModel(1)
            if (adService == null) {
                callback.invoke(2, null)
                dismissAllowingStateLoss()
            } else {
                appInfo = adService.appInfo
                adData = adService.ad.wrapper.adData
                // appInfo and adData are stored before the ad is awaited, so a later refreshState
                // can already look for the target package.
                RewardZAUtils.awaitAppointAd(hostActivity, adService.ad)
                reportFlow(3)
            }
        }
    }

    // Removes any fragment already registered under this class's tag, then adds this one or shows
    // it if it is already added; commitAllowingStateLoss keeps the commit from throwing after the
    // activity state is saved.
    fun showIn(manager: FragmentManager) {
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag(TaskNsDialog::class.java.canonicalName)
        if (prev != null) ft.remove(prev)
        if (isAdded) {
            ft.show(this)
        } else {
            ft.add(this, TaskNsDialog::class.java.canonicalName)
        }
        ft.commitAllowingStateLoss()
    }

    // Looks up every view, fills the texts from the arguments and ends with refreshState for the
    // initial step; it must run before any code touches the lateinit views.
    fun bindViews(root: View) {
        closeView = root.findViewById<View>(R.id.ns_close)
        closeView.setOnClickListener { v: View -> onCloseClick(v) }
        isCancelable = false
        attLayout = root.findViewById(R.id.tip)
        withDrawView = root.findViewById(R.id.withdraw)
        textTitle = root.findViewById(R.id.text_title)
        textStep1 = root.findViewById(R.id.text_step1)
        textStep1Status = root.findViewById(R.id.text_step1_status)
        textStep2 = root.findViewById(R.id.text_step2)
        textStep2Status = root.findViewById(R.id.text_step2_status)
        textAttention = root.findViewById(R.id.text_attention)
        textTip = root.findViewById(com.bytedance.gromore.R.id.text_tip)
        textCashNum = root.findViewById(R.id.text_num)
        textCashNum.text = info.cashNum ?: ""
        textTitle.text = info.title ?: ""
        textStep1.text = info.desc ?: ""
        textStep2.text = info.reward ?: ""
        val attention = info.attention
        // The attention block is hidden when the text is null or blank, yet its content is still
        // assigned below.
        if (attention.isNullOrBlank()) {
            attLayout.visibility = View.GONE
        } else {
            attLayout.visibility = View.VISIBLE
        }
        // Attention text is parsed as HTML in legacy mode, so markup in it is rendered rather than
        // shown literally.
        textAttention.text = HtmlCompat.fromHtml(attention ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        textTip.text = info.tips ?: ""

        refreshState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_task_ns, container, false)
    }

    // Records the pause time only when the target is installed, so pauses during step one never
    // shorten the countdown.
    override fun onPause() {
        super.onPause()
        //  在去后台之前，设置一个时间
        if (targetPackage.isBlank() || !ApkInstallChecker.isInstalled(
                CustomApplication.context,
                targetPackage
            )
        ) {
            return
        }
        pauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Example: paused at 1000000 ms and resumed at 1030000 ms after launching the app,
        // remainingSeconds drops by 30.
        if (pauseTime > 0) {
            // 看下后台的时间是多少
            if (returnedFromApp) remainingSeconds -=
                ((System.currentTimeMillis() - pauseTime) / 1000).toInt()
        }
        // Uses the same ten-minute window as refreshState, read here for the auto-claim check
        // below.
        val fgTime = RewardZAUtils.getForegroundTime(
            CustomApplication.context,
            targetPackage,
            System.currentTimeMillis() - 10 * 60 * 1000,
            System.currentTimeMillis()
        )
        refreshState()
        // Claims without a tap once usage reaches the required duration, or when usage data is
        // unavailable and the countdown has run out; refreshState has already bound the claim
        // button for these same cases.
        if (fgTime >= RewardZAUtils.getExpDuringSeconds()) {
            // 关闭并直接领取
            receiveCp()
        } else if (fgTime < 0 && remainingSeconds <= 0) {
            receiveCp()
        }
    }

    // Stretches the dialog window to the full screen width and centers it.
    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            val dm = resources.displayMetrics
            val w = d.window
            if (w != null) {
                val params = w.attributes
                params.width = dm.widthPixels
                params.gravity = Gravity.CENTER
                w.attributes = params
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Step 1 is posted after the views are bound and the initial state is chosen.
        reportFlow(1)
    }

    // Returns false unconditionally; the exits the code provides are the close button, a
    // successful claim and the no-task path.
    override fun isCancelable(): Boolean {
        // 必须动作领取或拒绝，禁止取消
        return false
    }

    companion object {
        /**
         * Builds the dialog with the params and callback and shows it through the activity's
         * support fragment manager via showIn.
         */
        fun show(
            info: TaskDialogParams, activity: FragmentActivity,
            endCallback: (Int, String?) -> Unit
        ) {
            val dialog = TaskNsDialog(info, endCallback)
            val fm = activity.supportFragmentManager
            dialog.showIn(fm)
        }
    }
}
