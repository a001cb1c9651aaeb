/*
 * Wires three buttons to their dialogs and then starts the ad layer. Each dialog's callback
 * formats its outcome through a string resource into result_view, replacing the previous text, so
 * the view shows only the latest result.
 */
package com.pelrizo.a

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.huanju.makesocialize.R
import com.pelrizo.a.widget.dialog.RealNameVerifyDialog
import com.pelrizo.app.utils.RewardZAUtils
import com.pelrizo.support.adp.core.AdManager

/** The start: one entry each for the task dialog, the reward dialog and real-name verification. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val resultView = findViewById<TextView>(R.id.result_view)
        findViewById<View>(R.id.entry_task).setOnClickListener {
            RewardZAUtils.showTaskDialog(this, null) { code, coupons ->
                resultView.text = getString(R.string.task_result, code, coupons)
            }
        }
        findViewById<View>(R.id.entry_reward).setOnClickListener {
            RewardZAUtils.showRewardDialog(this, null) { code ->
                resultView.text = getString(R.string.reward_result, code)
            }
        }
        findViewById<View>(R.id.entry_verify).setOnClickListener {
            RealNameVerifyDialog.show(this, 1, getString(R.string.verify_tip)) { verified ->
                resultView.text = getString(R.string.verify_result, verified)
            }
        }
        // This runs on every onCreate. A recreated activity therefore makes AdManager build and
        // preload a fresh reward cache, which replaces the one it held before.
        AdManager.init(this)
    }
}
