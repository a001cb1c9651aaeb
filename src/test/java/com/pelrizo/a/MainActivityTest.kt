/*
 * Checks the start screen's button labels, and that the preload caches every offered ad across
 * both the Baidu and Kuaishou load paths, ordered by price.
 */
package com.pelrizo.a

import android.widget.Button
import com.huanju.makesocialize.R
import com.pelrizo.idleUntil
import com.pelrizo.startServer
import com.pelrizo.support.adp.core.AdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheEntriesAndPreloadsTheCacheHighestPriceFirst() {
        val server = startServer(
            "reward bd bd-key-1 bd-ad-1 650 650 com.example.video 1",
            "reward ks ks-key-1 ks-ad-1 700 700 com.example.game 0",
            "reward bd bd-key-2 bd-ad-2 800 800 com.example.shop 1",
        )
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals("Task", activity.findViewById<Button>(R.id.entry_task).text.toString())
            assertEquals("Reward", activity.findViewById<Button>(R.id.entry_reward).text.toString())
            assertEquals("Verify", activity.findViewById<Button>(R.id.entry_verify).text.toString())
            // Waits for all three ads, because each one's load finishes separately.
            idleUntil { AdManager.getAllWrapperModel().size == 3 }
            // The order 800, 700, 650 puts the Kuaishou ad between the two Baidu ads, so the cache
            // orders by price, not by platform or by offer order.
            assertEquals(
                listOf("bd-ad-2", "ks-ad-1", "bd-ad-1"),
                AdManager.getAllWrapperModel().map { it.wrapper.adData.adId })
        } finally {
            server.stop()
        }
    }
}
