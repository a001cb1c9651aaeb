package com.pelrizo.app.utils

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import com.pelrizo.a.MainActivity
import com.pelrizo.app.network.SupervisorApi
import com.pelrizo.idleUntil
import com.pelrizo.setConfig
import com.pelrizo.startServer
import com.pelrizo.support.adp.core.AdManager
import com.pelrizo.support.data.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RewardZAUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Starts the app with two cached Baidu ads: com.a (act_url 0, dearer) and com.b (act_url 1). */
    private fun startWithTwoAds(): MainActivity {
        server = startServer("reward bd k1 bd-800 800 800 com.a 0", "reward bd k2 bd-700 700 700 com.b 1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { AdManager.getAllWrapperModel().size == 2 }
        return activity
    }

    private fun pick() = runBlocking { RewardZAUtils.getEnableRewardModel(1) }

    @Test
    fun theServersPickIsMatchedBackToItsCachedAd() {
        startWithTwoAds()
        val result = pick()!!
        assertEquals("com.a", result.appInfo.packageName)
        assertEquals("bd-800", result.ad.wrapper.adData.adId)
        assertEquals("800", RewardZAUtils.zgCpc)
    }

    @Test
    fun installedAppsAndTheLimitTypeNarrowWhatIsSent() {
        startWithTwoAds()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.a" })
        assertEquals("bd-700", pick()!!.ad.wrapper.adData.adId)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.b" })
        assertNull(pick())
        shadowOf(app.packageManager).deletePackage("com.a")
        shadowOf(app.packageManager).deletePackage("com.b")

        setConfig("act_prom_ns_limit_type", "2")
        assertEquals("bd-700", pick()!!.ad.wrapper.adData.adId)
        setConfig("act_prom_ns_limit_type", "1")
        assertEquals("bd-800", pick()!!.ad.wrapper.adData.adId)
    }

    @Test
    fun nothingIsSentWhenTheLimitLeavesNoAdAndNullComesBackWhenTheServerPicksNone() {
        server = startServer("reward bd k1 bd-800 800 800 com.a 0")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { AdManager.getAllWrapperModel().size == 1 }
        setConfig("act_prom_ns_limit_type", "2")
        assertNull(pick())
        assertFalse(server!!.requests.contains("/supervisor/preCheck"))

        setConfig("act_prom_ns_limit_type", "0")
        val api = ServiceLocator.get(SupervisorApi::class.java)
        runBlocking { api.receiveCp("r1", "0", "bd-800", "com.a", 1, null, null) }
        assertNull(pick())
    }

    @Test
    fun usageAccessFollowsTheAppOpAndItsSwitch() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        assertTrue(RewardZAUtils.hasUsageStatsPermission(app))
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse(RewardZAUtils.hasUsageStatsPermission(app))
        setConfig("act_prom_ns_pp_permission_enable", "0")
        assertTrue(RewardZAUtils.hasUsageStatsPermission(app))
    }

    @Test
    fun foregroundTimeIsWholeSecondsOrMinusOne() {
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.a").setFirstTimeStamp(1000).setLastTimeStamp(200_000)
                .setTotalTimeInForeground(90_500).build()
        )
        assertEquals(90L, RewardZAUtils.getForegroundTime(app, "com.a", 0, 300_000))
        assertEquals(-1L, RewardZAUtils.getForegroundTime(app, "com.b", 0, 300_000))
        setConfig("act_prom_ns_pp_permission_enable", "0")
        assertEquals(-1L, RewardZAUtils.getForegroundTime(app, "com.a", 0, 300_000))
    }

    @Test
    fun switchesFallBackToTheirDefaults() {
        assertTrue(RewardZAUtils.isTaskEnabled())
        assertEquals(30, RewardZAUtils.getExpDuringSeconds())
        setConfig("act_prom_ns_task_enable", "0")
        setConfig("act_prom_ns_pp_permission_enable", " ")
        setConfig("act_prom_ns_exp_during", "abc")
        assertFalse(RewardZAUtils.isTaskEnabled())
        assertTrue(RewardZAUtils.isPermissionEnabled())
        assertEquals(30, RewardZAUtils.getExpDuringSeconds())
        setConfig("act_prom_ns_exp_during", "45")
        assertEquals(45, RewardZAUtils.getExpDuringSeconds())
    }

    @Test
    fun usageAccessSettingsAreRetriedWithoutTheirData() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        shadowOf(app).checkActivities(true)
        val settings = ComponentName("com.android.settings", "UsageAccess")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        RewardZAUtils.openUsageAccessSettings(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.action)
        assertNull(started.data)
    }
}
