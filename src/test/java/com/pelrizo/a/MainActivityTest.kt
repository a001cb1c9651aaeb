package com.pelrizo.a

import android.widget.Button
import com.huanju.makesocialize.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheThreeEntries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Task", activity.findViewById<Button>(R.id.entry_task).text.toString())
        assertEquals("Reward", activity.findViewById<Button>(R.id.entry_reward).text.toString())
        assertEquals("Verify", activity.findViewById<Button>(R.id.entry_verify).text.toString())
    }
}
