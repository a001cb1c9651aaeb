/*
 * Each call launches its own main-thread coroutine, so the callback always runs on the main
 * thread, after getCompleteBiddingListInfo has returned. A network or parse error is logged and
 * turned into null, while an empty list passes through unchanged.
 */
package com.pelrizo.support.adp.reward.cache

import android.app.Activity
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.ad.base.util.AdLogger
import com.pelrizo.support.ad.business.AdServerApi
import com.pelrizo.support.data.ServiceLocator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Asks the ad server for a slot's bidding list; the callback gets null when the request fails. */
class BiddingListFetcher(private val slotKey: String, private val ksCount: Int) {

    fun getCompleteBiddingListInfo(activity: Activity, callback: (List<AdData>?) -> Unit) {
        MainScope().launch {
            callback(
                try {
                    ServiceLocator.get(AdServerApi::class.java).biddingList(slotKey, ksCount)
                } catch (e: Exception) {
                    AdLogger.log(activity, "bidding_list_fail", e.toString())
                    null
                }
            )
        }
    }
}
