/*
 * Drives the real-name dialog from MainActivity's verify entry against a stub server that has no
 * offers. A well-formed entry must reach the server, report true, toast and dismiss. Blank or
 * malformed input must keep the dialog open, closing must report false, and a Context that is not
 * a FragmentActivity must be rejected.
 */
package com.pelrizo.a.widget.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.huanju.makesocialize.R
import com.pelrizo.a.MainActivity
import com.pelrizo.idleUntil
import com.pelrizo.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RealNameVerifyDialogTest {
    /**
     * JUnit makes a new instance for each test, and fields start in declaration order, so the
     * server is up before the activity's preload calls it.
     */
    private val server: StubServer = startServer()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Dialogs are looked up by their class's canonical name, the tag they are expected to be shown
     * under.
     */
    private val tag = RealNameVerifyDialog::class.java.canonicalName

    @After
    fun tearDown() {
        server.stop()
    }

    private fun result() = activity.findViewById<TextView>(R.id.result_view).text.toString()

    private fun open(): View {
        activity.findViewById<View>(R.id.entry_verify).performClick()
        // Waits until the dialog is actually showing, because a fragment show is committed
        // asynchronously.
        idleUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? RealNameVerifyDialog)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as RealNameVerifyDialog).requireView()
    }

    private fun submit(dialog: View, name: String, cardNum: String, phone: String) {
        dialog.findViewById<EditText>(R.id.name_edit_view).setText(name)
        dialog.findViewById<EditText>(R.id.cardnum_edit_view).setText(cardNum)
        dialog.findViewById<EditText>(R.id.phone_edit_view).setText(phone)
        dialog.findViewById<View>(R.id.verify_view).performClick()
    }

    @Test
    fun aWellFormedEntryVerifies() {
        val dialog = open()
        assertEquals(activity.getString(R.string.verify_tip), dialog.findViewById<TextView>(R.id.tip_view).text.toString())
        // The name has surrounding spaces and the card number ends in X, yet the entry must still
        // count as well-formed.
        submit(dialog, " Li Lei ", "11010519491231002X", "13800138000")
        idleUntil { result() == "verified: true" }
        assertEquals("verified", ShadowToast.getTextOfLatestToast())
        idleUntil { activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun blankOrMalformedEntriesKeepTheDialog() {
        val dialog = open()
        submit(dialog, "Li Lei", "   ", "13800138000")
        // The blank card number must be refused locally: the latest toast is expected to be empty,
        // and no verify request may reach the server.
        assertEquals("", ShadowToast.getTextOfLatestToast())
        assertFalse(server.requests.contains("/supervisor/verify"))

        submit(dialog, "Li Lei", "11010519491231002X", "123")
        // The malformed phone must produce this message while result_view stays empty and the
        // dialog stays added.
        idleUntil { ShadowToast.getTextOfLatestToast() == "invalid phone number" }
        assertEquals("", result())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        dialog.findViewById<View>(R.id.close_view).performClick()
        // Closing reports false right away, without any looper run.
        assertEquals("verified: false", result())
    }

    /**
     * The application object is a Context but not a FragmentActivity, and show() must reject it
     * with IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aContextThatIsNoFragmentActivityThrows() {
        RealNameVerifyDialog.show(RuntimeEnvironment.getApplication(), 1, "tip") {}
    }
}
