/*
 * Finds reward video ads that promote apps not yet installed on the device, asks the server which
 * one may be offered, and shows a task or reward dialog only when one qualifies. The path runs
 * from checkEnableWrapper to getEnableRewardModel, which calls collectRewardWrappers, then
 * encodeModels, then the preCheck request, then matches the server's answer back to a local ad
 * wrapper. Server config keys switch features on or off and supply texts; a missing or unreadable
 * value falls back to a default. Usage-stats helpers measure how long a package ran in the
 * foreground, and awaitAppointAd turns the ad manager's callback into a single suspend result.
 */
package com.pelrizo.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.google.gson.Gson
import com.pelrizo.a.CustomApplication
import com.pelrizo.a.config.ConfigManager
import com.pelrizo.a.model.AppInfo
import com.pelrizo.a.model.PreCheckResult
import com.pelrizo.app.network.SupervisorApi
import com.pelrizo.a.zgsk.RewardDialogParams
import com.pelrizo.a.zgsk.RewardNsDialog
import com.pelrizo.a.zgsk.TaskDialogParams
import com.pelrizo.a.zgsk.TaskNsDialog
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.adp.core.AdManager
import com.pelrizo.support.adp.core.bundle.AdBundleReader
import com.pelrizo.support.adp.reward.model.AdWrapper
import com.pelrizo.support.adp.listener.AdReportExtListener
import com.pelrizo.support.data.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.util.UUID

/**
 * Delegating to MainScope means every launch here starts on the main dispatcher, and the scope is
 * never cancelled by this object.
 */
object RewardZAUtils : CoroutineScope by MainScope() {

    /**
     * Holds the latest non-blank value from a precheck response; blank or missing values keep the
     * old one, and nothing here resets it.
     */
    var zgCpc: String? = null

    /**
     * When the permission feature is switched off by config, this reports true so callers act as
     * if access were granted. Otherwise only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED
     * gives false.
     */
    @SuppressLint("WrongConstant")
    fun hasUsageStatsPermission(context: Context): Boolean {
        if (!isPermissionEnabled()) {
            return true
        }
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * A missing or blank value, or a config error, means enabled; any other value enables only if
     * it equals "1", so "0" or "true" both disable.
     */
    fun isTaskEnabled() = try {
        val value = ConfigManager.getValue("act_prom_ns_task_enable")
        if (value.isNullOrBlank()) true else value == "1"
    } catch (_: Throwable) {
        true
    }

    fun isPermissionEnabled() = try {
        val value = ConfigManager.getValue("act_prom_ns_pp_permission_enable")
        if (value.isNullOrBlank()) true else value == "1"
    } catch (_: Throwable) {
        true
    }

    /**
     * A non-numeric value makes toInt throw, which the catch turns into the 30-second default, the
     * same as a missing one.
     */
    fun getExpDuringSeconds() = try {
        val value = ConfigManager.getValue("act_prom_ns_exp_during")
        if (value.isNullOrBlank()) 30 else value.toInt()
    } catch (_: Throwable) {
        30
    }

    private val gson = Gson()

    // 根据配置筛选模型
    private fun encodeModels(models: List<AppInfo>): String? {
        // Returning null here makes getEnableRewardModel skip the network request entirely.
        if (models.isEmpty()) return null

        // 读取服务端配置：1=取第一个模型，2=取第一个actUrl为1的模型，其他值不过滤
        val limitType = ConfigManager.getValue("act_prom_ns_limit_type")

        // Example: with models A (actUrl "0") and B (actUrl "1"), type "1" sends [A], type "2"
        // sends [B], and any other value sends [A, B]. With type "2" and no actUrl of "1", the
        // result is null.
        if (limitType == "1" || limitType == "2") {
            // 需要根据配置筛选模型
            val filtered = mutableListOf<AppInfo>()

            // 第一个模型（limitType=1时使用）
            var firstModel: AppInfo? = null
            // 第一个actUrl为1的模型（limitType=2时使用）
            var firstApp: AppInfo? = null

            for (model in models) {
                // 记录第一个模型
                if (firstModel == null) {
                    firstModel = model
                }
                if (firstApp == null && model.actUrl == "1") {
                    firstApp = model
                }
            }

            // 根据limitType添加对应的模型
            if (limitType == "1" && firstModel != null) {
                filtered.add(firstModel)
            }
            if (limitType == "2" && firstApp != null) {
                filtered.add(firstApp)
            }

            // 如果筛选后没有模型，返回null（不发请求）
            if (filtered.isEmpty()) return null

            // The JSON is URL-encoded because it is sent to preCheck as a single string parameter.
            return URLEncoder.encode(gson.toJson(filtered), "UTF-8")
        } else {
            // limitType 为其他值，不过滤
            return URLEncoder.encode(gson.toJson(models), "UTF-8")
        }
    }

    private fun attentionText(): String {
        // A null config value falls back to the built-in hint, but an empty string is returned as
        // it is.
        return ConfigManager.getValue("act_prom_ns_atten") ?: "提示：请耐心等待app下载并安装完成再关闭广告，可以更快速的获得奖励"
    }

    private fun tipText(): String {
        return ConfigManager.getValue("act_prom_ns_tip") ?: "成功下载广告中的App才能领取奖励"
    }

    /**
     * Only RewardVideoAd entries whose bundle is non-blank and not already installed are kept,
     * each tagged with a fresh 32-character hex uuid. The server echoes that uuid back as gid,
     * which is how its choice is matched to a wrapper.
     */
    private fun collectRewardWrappers(): List<RewardWrapperEntry> {
        val wrappers = mutableListOf<RewardWrapperEntry>()
        AdManager.getAllWrapperModel().forEach {
            val ad = it.wrapper.ad
            if (ad is RewardVideoAd) {
                val bundle = AdBundleReader(ad, "").getAdBundle(ad)
                val url = ad.getAdDataForKey("act_url")?.toString()
                val uuid = UUID.randomUUID().toString().replace("-", "")
                if (bundle.isNotBlank() && !ApkInstallChecker.isInstalled(
                        CustomApplication.context,
                        bundle
                    )
                ) {
                    wrappers.add(RewardWrapperEntry(bundle, url, uuid, it))
                }
            }
        }
        return wrappers
    }

    /**
     * The callback receives true only when a full CouponResult was found, and it runs on the main
     * thread. The count passed here is 0, while the default is 1.
     */
    fun checkEnableWrapper(type: Int, callback: (Boolean) -> Unit) {
        launch {
            val result = getEnableRewardModel(type, 0)
            launch(Dispatchers.Main) {
                callback(result != null)
            }
        }
    }

    /**
     * Any exception, from collecting ads, the request or the casts, becomes null, the same as
     * "nothing eligible".
     */
    suspend fun getEnableRewardModel(type: Int, count: Int = 1): CouponResult? {
        try {
            val list = collectRewardWrappers()
            val apps = list.map { AppInfo(it.wrapper.wrapper.adData.adId, it.uuid, it.bundle, it.url) }
            val models =
                encodeModels(apps) ?: return null  // models为null时不发请求

            val result = ServiceLocator.get(SupervisorApi::class.java)
                .preCheck(models, type = type, count = count)

            val checkResult = result.data as? PreCheckResult ?: return null
            // The server must return package info with a non-blank package name, or no ad is
            // offered.
            val app = checkResult.packageInfo?.takeIf { !it.packageName.isNullOrBlank() } ?: return null

            checkResult.zgCpc?.takeIf { it.isNotBlank() }?.let { cpc ->
                zgCpc = cpc
            }

            val packageName = app.packageName
            var wrapper: AdWrapper? = null

            // A wrapper matches only when both gid and package name agree with a local entry; if
            // several match, the last one wins.
            list.forEach {
                if (app.gid == it.uuid && packageName == it.bundle) {
                    wrapper = it.wrapper
                }
            }

            // The install check is repeated because the app may have been installed between
            // collecting the ads and the server reply.
            wrapper?.let {
                if (packageName.isNullOrBlank() || ApkInstallChecker.isInstalled(
                        CustomApplication.context,
                        packageName
                    )
                ) {
                    wrapper = null
                }
            }

            val finalWrapper = wrapper ?: return null
            return CouponResult(checkResult, app, finalWrapper)
        } catch (_: Throwable) {
            return null
        }
    }

    fun showTaskDialog(
        activity: FragmentActivity,
        token: String?,
        callback: (Int, String?) -> Unit
    ) {
        // Type 1 selects the task flow on the server side of preCheck.
        checkEnableWrapper(type = 1) {
            if (it) {
                val params = TaskDialogParams(
                    token = token,
                    title = "恭喜获得惊喜福袋",
                    desc = "下载安装广告中的App",
                    reward = "注册体验${getExpDuringSeconds()}秒，返回领奖",
                    attention = attentionText(),
                    tips = tipText(),
                )
                TaskNsDialog.show(
                    params,
                    activity,
                    callback
                )
            } else {
                // When no ad qualifies, the dialog is skipped and the caller gets code 2 with no
                // token.
                callback(2, null)
            }
        }
    }

    fun showRewardDialog(
        activity: FragmentActivity,
        token: String?,
        callback: (Int) -> Unit
    ) {
        checkEnableWrapper(type = 2) {
            if (it) {
                val params = RewardDialogParams(
                    token = token,
                    title = "恭喜获得惊喜福袋",
                    desc = "下载安装广告中的App",
                    reward = "注册体验${getExpDuringSeconds()}秒，返回领奖",
                    attention = attentionText(),
                    tips = tipText(),
                )
                RewardNsDialog.show(
                    params,
                    activity,
                    callback
                )
            } else {
                // The reward flow uses the same code 2 as the task dialog for "no eligible ad".
                callback(2)
            }

        }
    }

    suspend fun awaitAppointAd(
        activity: FragmentActivity,
        wrapper: AdWrapper
    ): AdData? {
        // The called flag makes only the first callback resume the coroutine, since resuming a
        // continuation twice throws. If the callback never fires, the caller stays suspended.
        return suspendCoroutine {
            var called = false
            showAppointAd(
                activity = activity,
                wrapper = wrapper
            ) { data ->
                if (!called) {
                    it.resume(data)
                }
                called = true
            }
        }
    }

    private fun showAppointAd(
        activity: FragmentActivity,
        wrapper: AdWrapper,
        callback: (AdData?) -> Unit
    ) {
        // All listener events are ignored; only the final lambda reports the outcome, giving null
        // when no wrapper comes back.
        AdManager.showAppoint(
            activity,
            wrapper,
            object : AdReportExtListener {
                override fun onLoaded(ad: AdData) {

                }

                override fun onShow() {

                }

                override fun onVideoBarClick() {

                }

                override fun onError(msg: String?) {

                }

                override fun onClose(ad: AdData) {

                }

                override fun onComplete() {

                }

                override fun onSkippedVideo() {

                }

                override fun onSuccess() {

                }
            },
            {
                callback(it?.wrapper?.adData)
            },
        )
    }

    @SuppressLint("WrongConstant")
    fun getForegroundTime(
        context: Context,
        packageName: String,
        beginTime: Long,
        endTime: Long
    ): Long {
        // Returns -1 when the feature is disabled, on API levels below 22, when the package is
        // absent from the stats, or on any error.
        if (!isPermissionEnabled()) return -1L
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                return -1L
            }

            val ust = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val usageStatsList = ust.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                beginTime,
                endTime
            )

            // INTERVAL_BEST can return several buckets for one package; only the first matching
            // bucket is used. Example: 90500 ms becomes 90 seconds through integer division.
            for (usageStats in usageStatsList) {
                if (usageStats.packageName == packageName) {
                    return usageStats.totalTimeInForeground / 1000
                }
            }

            -1L
        } catch (_: Throwable) {
            -1L
        }
    }

    fun openUsageAccessSettings(context: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_USAGE_ACCESS_SETTINGS
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package URI is tried first; if no activity accepts it, the retry drops the data, and
        // a second failure propagates to the caller.
        intent.data = Uri.parse("package:" + context.packageName)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            // 去掉data重试
            intent.data = null
            context.startActivity(intent)
        }
    }

}
