/*
 * Runs the app on the JVM in the order the code needs: the launch runs MainActivity.onCreate,
 * which calls AdManager.init and starts the preload, and only after that can getAllWrapperModel be
 * read, because init is what creates the cache.
 */
package com.pelrizo.example

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelrizo.a.MainActivity
import com.pelrizo.support.adp.core.AdManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part only: Robolectric launches MainActivity, as a device would, waits a few seconds
 * for the reward-ad cache to preload from the stub server, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is a fixed wall-clock window, not a condition, so the loop always runs the full
        // five seconds whatever the cache holds.
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) {
            // MainScope coroutines and ad callbacks resume on the main looper, and Robolectric
            // runs that looper only when idle() is called, so the cache fills only through these
            // calls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("screen:")
        printTexts(activity.window.decorView)
        println("reward-ad cache, highest price first:")
        AdManager.getAllWrapperModel().forEach {
            val ad = it.wrapper.adData
            println("  ${ad.platform} ${ad.adId} price ${ad.price}")
        }
    }

    /**
     * Walks the view tree depth first. Buttons are TextView subclasses, so their labels print too,
     * each tagged with its class's simple name.
     */
    private fun printTexts(view: View) {
        if (view is TextView) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
