/*
 * Test helpers. startServer writes the offers to a temporary file and starts the stub server on
 * the port of the app's own base URL, so the app's requests reach it. idleUntil pumps the main
 * looper. setConfig writes the preferences that ConfigManager reads.
 */
package com.pelrizo

import android.os.Looper
import com.huanju.makesocialize.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.net.URL

/** The stub server on the port of server_base_url, serving the given offers (tab-separated lines). */
fun startServer(vararg offers: String): StubServer {
    val file = File.createTempFile("offers", ".tsv")
    file.deleteOnExit()
    // Trims each offer and turns runs of whitespace into single tabs, so "reward  bd k1" becomes
    // "reward\tbd\tk1".
    file.writeText(offers.joinToString("\n") { it.trim().replace(Regex("\\s+"), "\t") })
    val url = URL(RuntimeEnvironment.getApplication().getString(R.string.server_base_url))
    return StubServer.start(url.port, file.toPath())
}

/** Runs the main looper until [done] holds; fails after about five seconds. */
fun idleUntil(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    // Checks once more after the last round, so a condition that became true during the final
    // sleep still passes.
    assertTrue("timed out", done())
}

fun setConfig(key: String, value: String) {
    // commit() writes synchronously, so the value can be read as soon as this returns.
    RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString(key, value).commit()
}
