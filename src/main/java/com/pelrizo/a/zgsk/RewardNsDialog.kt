/*
 * Runs a two-step reward task in a dialog: the user installs a target app, uses it, then claims a
 * cash reward from the server. The texts come from the fragment arguments. appInfo and adInfo stay
 * null until the install click loads a reward config. setFileInstallStatus recomputes the step
 * texts and the button action on each bind and resume, using the target app's install state and
 * its foreground time. Every server call shares one requestId, and endCallback reports the
 * outcome: 0 when closed, 1 after a successful claim, 2 when no config is available.
 */
package com.pelrizo.a.zgsk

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
import com.bytedance.gromore.R as GromoreR
import com.huanju.makesocialize.R
import com.pelrizo.a.CustomApplication
import com.pelrizo.a.model.AppInfo
import com.pelrizo.app.network.SupervisorApi
import com.pelrizo.app.utils.ApkInstallChecker
import com.pelrizo.app.utils.RewardZAUtils
import com.pelrizo.app.utils.ToastUtils
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.data.ServiceLocator
import com.pelrizo.support.utils.utils.DensityUtils
import com.pelrizo.a.widget.dialog.CommonDialog
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * endCallback is not saved in the arguments, so an instance recreated by the framework falls back
 * to the empty default lambda.
 */
class RewardNsDialog(rewardInfo:RewardDialogParams? = null, val endCallback:(Int) -> Unit = {}) : DialogFragment(){

    // The texts travel in the arguments, so the fragment that the framework recreates through the
    // no-arg constructor shows them again; the callback is not carried over.
    init { if(rewardInfo != null) arguments = Bundle().apply { putSerializable("keyRewardInfo", rewardInfo) } }
    // Reads the arguments on each access; requireArguments throws when none were set, so only the
    // show path that passes params gives a usable instance.
    private val rewardInfo get() = requireArguments().getSerializable("keyRewardInfo") as RewardDialogParams

    private var appInfo:AppInfo? = null
    private var adInfo:AdData? = null
    // Only the launch clicks set this. It gates the countdown deduction in onResume, so time spent
    // away without launching the app does not count.
    private var hasLaunchedApp = false
    // Makes status 4 report once while the app stays installed. It is reset when the app is found
    // missing, so a later install reports again.
    private var reportStarted = false
    // A local fallback timer, used only when getForegroundTime returns a negative value because
    // usage time cannot be measured.
    private var countdownSeconds: Int = RewardZAUtils.getExpDuringSeconds()
    // -1 means no pause was recorded. onPause sets it only while the target app is installed.
    private var pauseTime:Long = -1L
    // Generated once per instance as 32 hex characters with the dashes removed; it ties every
    // reportFlow and receiveCp call from this dialog together.
    private val requestId = UUID.randomUUID().toString().replace("-", "")

    private lateinit var closeView:View

    private lateinit var attachLayout:View
    private lateinit var withdrawView:TextView
    private lateinit var textTitle:TextView
    private lateinit var textStep1:TextView
    private lateinit var textStep1Status:TextView
    private lateinit var textStep2:TextView
    private lateinit var textStep2Status:TextView
    private lateinit var textAttention:TextView
    private lateinit var textTip:TextView
    private lateinit var textCashNum:TextView

    companion object{
        fun show(
            info: RewardDialogParams,
            activity: FragmentActivity,
            endCallback: (Int) -> Unit
        ) {
            val frag = RewardNsDialog(info, endCallback)
            frag.show(activity.supportFragmentManager)
        }
    }

    // Removes any fragment already under this tag in the same transaction, so only this instance
    // remains under it. commitAllowingStateLoss lets this run after state is saved, and the
    // transaction may then be lost on restore.
    fun show(ft: FragmentManager) {
        val transaction = ft.beginTransaction()
        val prev = ft.findFragmentByTag(RewardNsDialog::class.java.canonicalName)
        if (prev != null) {
            transaction.remove(prev)
        }
        if (isAdded) {
            transaction.show(this)
        } else {
            transaction.add(this, RewardNsDialog::class.java.canonicalName)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun onCloseClick(v:View){
        dismissAllowingStateLoss()
        endCallback(0)
    }

    // Reports status 2 before any check, so the status is sent even when the permission prompt or
    // a missing config stops the flow.
    private fun onInstallClick(v:View){

        reportFlow(2)

        val hostActivity = activity ?: return
        lifecycleScope.launch {
            // Without usage access, the user only gets the settings prompt, so they must tap again
            // after granting it.
            if(!RewardZAUtils.hasUsageStatsPermission(v.context)){
                val dialog = CommonDialog.Builder().apply {
                    setTitle("开启系统进程权限")
                    setContent("请打开查看使用情况权限，允许获取下载应用的使用情况。")
                    setConfirmText("立即开启")
                    setOnConfirmListener {
                        RewardZAUtils.openUsageAccessSettings(requireActivity())
                    }
                    setCancelable(false)
                }
                dialog.show(childFragmentManager)

                return@launch
            }

            val config = RewardZAUtils.getEnableRewardModel(2)
            if(config == null){
                endCallback(2)
                dismissAllowingStateLoss()
                return@launch
            }
            // appInfo and adInfo are only filled here; earlier reports send null fields and an
            // empty package.
            appInfo = config.appInfo
            adInfo = config.ad.wrapper.adData
            RewardZAUtils.awaitAppointAd(hostActivity, config.ad)
            // Runs only after awaitAppointAd returns, so status 3 carries the package and ad data
            // just loaded.
            reportFlow(3)
        }
    }

    // When no launch intent exists, nothing starts, but the app still counts as launched and
    // status 5 is still reported.
    private fun onLaunchClick(v:View){
        hasLaunchedApp = true
        val launchIntent = v.context.packageManager
            .getLaunchIntentForPackage(getTargetPackage())
        launchIntent?.let {
            v.context.startActivity(it)
        }
        reportFlow(5)
    }

    private fun onLaunchAppClick(v:View){
        hasLaunchedApp = true
        val launchIntent = v.context.packageManager
            .getLaunchIntentForPackage(getTargetPackage())
        launchIntent?.let {
            v.context.startActivity(it)
        }
        reportFlow(5)
    }

    private fun onWithdrawClick(v:View){
        receiveCp()
    }

    private fun onReceiveClick(v:View){
        receiveCp()
    }

    private fun receiveCp(){

        // Runs on the activity's scope so the request outlives this dialog's dismissal. The
        // callback and dismiss wait for the answer; a failure or an error code toasts the server's
        // msg and leaves the dialog open, so the claim can be made again.
        requireActivity().lifecycleScope.launch {
            val answer = runCatching {
                val service = ServiceLocator.get(SupervisorApi::class.java)
                service.receiveCp(requestId,
                    appInfo?.actUrl,
                    adInfo?.adId,
                    getTargetPackage(),
                    2,
                    RewardZAUtils.zgCpc,
                    adInfo?.source)
            }.getOrNull()
            if(answer?.code == 0){
                endCallback(1)
                dismissAllowingStateLoss()
            }else{
                ToastUtils.show(CustomApplication.context, answer?.msg)
            }
        }
    }

    // Fire and forget: runCatching swallows every failure, and the activity scope keeps the report
    // running after dismissal.
    private fun reportFlow(status: Int){

        requireActivity().lifecycleScope.launch {
            runCatching {
                val service = ServiceLocator.get(SupervisorApi::class.java)
                service.reportFlow(status,
                    requestId,
                    appInfo?.actUrl,
                    adInfo?.adId,
                    getTargetPackage(),
                    2,
                    RewardZAUtils.zgCpc,
                    adInfo?.source)
            }
        }
    }

    // Empty until onInstallClick loads a config; the install checks guard with isNotBlank, but
    // launch and foreground queries receive the empty string as is.
    private fun getTargetPackage():String{
        return appInfo?.packageName ?: ""
    }

    // Must run before setFileInstallStatus, which writes to these lateinit views; null texts
    // become empty strings.
    fun bindViews(v:View){
        closeView = v.findViewById<View>(R.id.ns_close)
        closeView.setOnClickListener(::onCloseClick)

        setCancelable(false)

        attachLayout = v.findViewById(R.id.tip)
        withdrawView = v.findViewById(R.id.withdraw)
        textTitle = v.findViewById(R.id.text_title)
        textStep1 = v.findViewById(R.id.text_step1)
        textStep1Status = v.findViewById(R.id.text_step1_status)
        textStep2 = v.findViewById(R.id.text_step2)
        textStep2Status = v.findViewById(R.id.text_step2_status)
        textAttention = v.findViewById(R.id.text_attention)
        textTip = v.findViewById(GromoreR.id.text_tip)
        textCashNum = v.findViewById(R.id.text_num)
        textCashNum.text = rewardInfo.cashNum ?: ""
        textTitle.text = rewardInfo.title ?: ""
        textStep1.text = rewardInfo.desc ?: ""
        textStep2.text = rewardInfo.reward ?: ""
        val subText = rewardInfo.attention
        // The attention block is hidden for null or blank text, while the text view is still
        // filled.
        attachLayout.visibility = if(subText.isNullOrBlank()) View.GONE else View.VISIBLE
        textAttention.text = HtmlCompat.fromHtml(rewardInfo.attention ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        textTip.text = rewardInfo.tips ?: ""
        setFileInstallStatus()

    }

    // Picks one of three states. If the app is not installed, step 1 is active and the button runs
    // the install flow. If the app is installed and measured usage is available,
    // updateWithdrawState decides. If it is installed but unmeasured, the local countdown decides
    // between launching the app and claiming.
    private fun setFileInstallStatus(){
        if(getTargetPackage().isNotBlank() && ApkInstallChecker.isInstalled(CustomApplication.context,
                getTargetPackage())){
            if(!reportStarted){
                reportStarted = true
                reportFlow(4)
            }
            // The window covers the last 10 minutes, 1000*60*10 = 600000 ms.
            val expret = RewardZAUtils.getForegroundTime(CustomApplication.context, getTargetPackage(),
                System.currentTimeMillis()-1000*60*10,
                System.currentTimeMillis())
            // A value of zero or more is a real measurement and takes priority over the countdown.
            if(expret >= 0){
                updateWithdrawState(expret)
                return
            }
            if(countdownSeconds > 0){

                withdrawView.text = "去体验"
                setStepStyle(textStep1, textStep1Status, 3)
                setStepStyle(textStep2, textStep2Status, 1, "还需体验${countdownSeconds}秒,返回领奖")
                withdrawView.setOnClickListener(::onLaunchAppClick)
            }else{
                withdrawView.text = "去提现"
                setStepStyle(textStep1, textStep1Status, 3)
                setStepStyle(textStep2, textStep2Status, 3, "已完成，请领取奖励")
                withdrawView.setOnClickListener(::onReceiveClick)
            }

        }else{
            reportStarted = false
            withdrawView.text = "去完成"
            setStepStyle(textStep1, textStep1Status, 1)
            setStepStyle(textStep2, textStep2Status, 2)
            withdrawView.setOnClickListener(::onInstallClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_reward_ns, container, false)
    }


    // Widens the window to the full screen width and centers it; touches outside are ignored.
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        // 获取屏幕宽度
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // 设置Dialog窗口的属性
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = screenWidth // 设置宽度
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        reportFlow(1)
    }

    override fun onPause() {
        super.onPause()
        // The pause time is recorded only once the target app is installed, so the countdown
        // starts only after installation.
        if(getTargetPackage().isNotBlank() && ApkInstallChecker.isInstalled(CustomApplication.context, getTargetPackage())){
            pauseTime = System.currentTimeMillis()
        }

    }

    override fun onResume() {
        super.onResume()
        // With the countdown at 30 and 45 s spent away after a launch: 30 - (45000/1000) = -15.
        // pauseTime is not reset here, so it stays until the next qualifying pause overwrites it.
        if(pauseTime > 0 && hasLaunchedApp){
            countdownSeconds -= ((System.currentTimeMillis() - pauseTime)/1000).toInt()
        }
        val expRet = RewardZAUtils.getForegroundTime(CustomApplication.context, getTargetPackage(),
            System.currentTimeMillis()-1000*60*10,
            System.currentTimeMillis())

        // Refreshes the views before any auto-claim, so a failed claim still leaves the current
        // state shown.
        setFileInstallStatus()

        // Claims automatically on return once enough usage time is measured. Otherwise it claims
        // only when usage time cannot be measured and the local countdown has run out.
        if(expRet >= RewardZAUtils.getExpDuringSeconds()) {
            receiveCp()
        }else {
            if(expRet < 0 && countdownSeconds <= 0){
                receiveCp()
            }
        }
    }

    // This override and setCancelable(false) block back-press cancellation. Dismissal comes only
    // from the close button, a successful claim, or a missing config.
    override fun isCancelable(): Boolean {
        return false
    }

    // If getExpDuringSeconds returned 60 and expret is 25, the remaining time is 60 - 25 = 35 s
    // and the button relaunches the app. At 60 or more, the button claims the reward.
    private fun updateWithdrawState(expret: Long) {
        if (expret < RewardZAUtils.getExpDuringSeconds()) {
            withdrawView.text = "去体验"
            setStepStyle(textStep1, textStep1Status, 3)
            val remaining = RewardZAUtils.getExpDuringSeconds() - expret
            setStepStyle(
                textStep2,
                textStep2Status,
                1,
                "还需体验${remaining}秒,返回领奖"
            )
            withdrawView.setOnClickListener(::onLaunchClick)
        } else {
            withdrawView.text = "去提现"
            setStepStyle(textStep1, textStep1Status, 3)
            setStepStyle(textStep2, textStep2Status, 3, "已完成，请领取奖励")
            withdrawView.setOnClickListener(::onWithdrawClick)
        }
    }
}
