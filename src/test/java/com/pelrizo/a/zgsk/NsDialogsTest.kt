/*
 * Each test must call start first: it starts the server, launches the activity and waits until the
 * cache holds one ad per offer. The server records the statuses that each task reports and the
 * coupons it grants. These tests assert on those records, on result_view and on toasts, so server
 * state, cache contents and the current activity all change as a test goes on.
 */
package com.pelrizo.a.zgsk

import android.app.AppOpsManager
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.huanju.makesocialize.R
import com.pelrizo.a.MainActivity
import com.pelrizo.a.widget.dialog.CommonDialog
import com.pelrizo.idleUntil
import com.pelrizo.setConfig
import com.pelrizo.startServer
import com.pelrizo.support.adp.core.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The task and reward dialogs, run from MainActivity's entries against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NsDialogsTest {
    /**
     * lateinit, so a test that never calls start makes tearDown throw.
     */
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the new
     * activity.
     */
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun start(vararg offers: String) {
        server = startServer(*offers)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for one cached ad per offer; with no offers an empty cache already meets the
        // condition.
        idleUntil { AdManager.getAllWrapperModel().size == offers.size }
    }

    private fun result() = activity.findViewById<TextView>(R.id.result_view).text.toString()

    private fun open(entry: Int, tag: Class<*>): View {
        activity.findViewById<View>(entry).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(tag.canonicalName)?.view != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag.canonicalName) as DialogFragment).requireView()
    }

    /**
     * single() fails unless exactly one task has reported flows.
     */
    private fun statuses() = server.flows.values.single()

    /** "go", the ad, the app's install, "go experience", a second away in the app, then the claim. */
    private fun runToClaim(entry: Int, tag: Class<*>) {
        // The value is 1 here and 0 in the claim-error test, where the dialog claims at once. A
        // nonzero value lets this flow reach the install step before the claim.
        setConfig("act_prom_ns_exp_during", "1")
        // Two Baidu ads, at 800 and 700. The 800 one, for com.a, is the one played and later
        // installed.
        start("reward bd k1 bd-800 800 800 com.a 1", "reward bd k2 bd-700 700 700 com.b 1")
        val dialog = open(entry, tag)
        assertEquals("恭喜获得惊喜福袋", dialog.findViewById<TextView>(R.id.text_title).text.toString())
        dialog.findViewById<View>(R.id.withdraw).performClick()
        // Waits for status 3, then checks that the shown ad has left the cache, since showAppoint
        // removes it.
        idleUntil { statuses().contains(3) }
        assertNull(AdManager.getAllWrapperModel().find { it.wrapper.adData.adId == "bd-800" })

        // The dialog is expected to notice the install on resume, after which status 4 is reported
        // and step 1 shows as done.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.a" })
        controller.pause().resume()
        idleUntil { statuses().contains(4) }
        assertEquals("已完成", dialog.findViewById<TextView>(R.id.text_step1_status).text.toString())
        dialog.findViewById<View>(R.id.withdraw).performClick()
        // A real second passes between pause and resume; this is the time away that the claim
        // waits for.
        controller.pause()
        Thread.sleep(1000)
        controller.resume()
        // Both must hold: the server has granted coupons and the dialog's callback has written
        // result_view.
        idleUntil { server.grants.isNotEmpty() && result().isNotEmpty() }
        // All five statuses, in order, from a single task.
        assertEquals(listOf(1, 2, 3, 4, 5), statuses())
    }

    @Test
    fun taskDialogRunsToItsCoupons() {
        runToClaim(R.id.entry_task, TaskNsDialog::class.java)
        val coupons = server.grants.values.single()
        // The task dialog's coupons start with CP1 and the reward dialog's with CP2, which ties
        // each dialog to claim type 1 or 2.
        assertTrue(coupons.startsWith("CP1-com.a-"))
        // The task callback reports code 1 together with the coupon string, formatted through
        // task_result.
        assertEquals("task: 1 $coupons", result())
    }

    @Test
    fun rewardDialogClaimsWithTypeTwo() {
        runToClaim(R.id.entry_reward, RewardNsDialog::class.java)
        assertTrue(server.grants.values.single().startsWith("CP2-com.a-"))
        assertEquals("reward: 1", result())
    }

    @Test
    fun noEligibleAdGivesTwoAndCloseGivesZero() {
        // With no offers the cache stays empty, so each entry answers code 2, and the task entry's
        // coupons are null.
        start()
        activity.findViewById<View>(R.id.entry_task).performClick()
        idleUntil { result() == "task: 2 null" }
        activity.findViewById<View>(R.id.entry_reward).performClick()
        idleUntil { result() == "reward: 2" }

        // start builds a new activity, whose AdManager.init replaces the cache, so the second half
        // begins with one fresh ad.
        server.stop()
        start("reward bd k1 bd-800 800 800 com.a 1")
        // Closing either dialog before any step answers code 0 at once.
        open(R.id.entry_task, TaskNsDialog::class.java).findViewById<View>(R.id.ns_close).performClick()
        assertEquals("task: 0 null", result())
        open(R.id.entry_reward, RewardNsDialog::class.java).findViewById<View>(R.id.ns_close).performClick()
        assertEquals("reward: 0", result())
    }

    @Test
    fun withoutUsageAccessGoPromptsAndTheConfirmOpensTheSettings() {
        start("reward bd k1 bd-800 800 800 com.a 1")
        // Denying the usage-stats app op makes the go button show a CommonDialog prompt in the
        // dialog's child fragment manager.
        activity.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        for ((entry, tag) in listOf(R.id.entry_task to TaskNsDialog::class.java, R.id.entry_reward to RewardNsDialog::class.java)) {
            val dialog = open(entry, tag)
            dialog.findViewById<View>(R.id.withdraw).performClick()
            val host = activity.supportFragmentManager.findFragmentByTag(tag.canonicalName)!!
            idleUntil { host.childFragmentManager.findFragmentByTag(CommonDialog::class.java.canonicalName)?.view != null }
            val prompt = host.childFragmentManager.findFragmentByTag(CommonDialog::class.java.canonicalName) as CommonDialog
            prompt.requireView().findViewById<View>(R.id.common_confirm).performClick()
            // The prompt's confirm button opens the usage-access settings screen.
            assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity as FragmentActivity).nextStartedActivity.action)
            dialog.findViewById<View>(R.id.ns_close).performClick()
        }
        // The first task reported only statuses 1 and 2, so its flow stopped before status 3 while
        // access was denied.
        assertEquals(listOf(1, 2), server.flows.values.first())
    }

    @Test
    fun aClaimErrorShowsTheServersMessageAndKeepsTheDialog() {
        // With no time to spend each dialog claims at once, before any ad gives it a package.
        setConfig("act_prom_ns_exp_during", "0")
        start("reward bd k1 bd-800 800 800 com.a 1")
        for ((entry, tag) in listOf(R.id.entry_task to TaskNsDialog::class.java, R.id.entry_reward to RewardNsDialog::class.java)) {
            // Clearing the toasts stops the previous round's message from satisfying this round's
            // wait.
            ShadowToast.reset()
            open(entry, tag)
            // The server's error message must be toasted while the dialog stays added.
            idleUntil { ShadowToast.getTextOfLatestToast() == "missing request id or package" }
            assertTrue(activity.supportFragmentManager.findFragmentByTag(tag.canonicalName)!!.isAdded)
        }
        assertEquals("", result())
    }

    @Test
    fun theDialogsComeBackWithTheirTextsWhenTheActivityIsRecreated() {
        start("reward bd k1 bd-800 800 800 com.a 1")
        for ((entry, tag) in listOf(R.id.entry_task to TaskNsDialog::class.java, R.id.entry_reward to RewardNsDialog::class.java)) {
            open(entry, tag)
            // After recreation the fragment manager is expected to restore the dialog, and the
            // title check below shows its texts come back with it.
            controller.recreate()
            // The new activity preloads the cache again; the next entry waits for it.
            idleUntil {
                activity.supportFragmentManager.findFragmentByTag(tag.canonicalName)?.view != null &&
                    AdManager.getAllWrapperModel().isNotEmpty()
            }
            val dialog = (activity.supportFragmentManager.findFragmentByTag(tag.canonicalName) as DialogFragment).requireView()
            assertEquals("恭喜获得惊喜福袋", dialog.findViewById<TextView>(R.id.text_title).text.toString())
            // Closing this dialog before the next round keeps only one dialog open at a time.
            dialog.findViewById<View>(R.id.ns_close).performClick()
        }
    }
}
