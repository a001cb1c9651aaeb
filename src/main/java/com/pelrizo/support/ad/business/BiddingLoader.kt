/*
 * Dispatches each ad by its platform code. Baidu ads load through the Baidu SDK's listener,
 * Kuaishou ads through the ad server's fill call in a main-thread coroutine, and any other
 * platform gets null at once. Each branch ends in a single callback, and loads finish
 * independently, so a caller should count the answers rather than rely on their order.
 */
package com.pelrizo.support.ad.business

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.ad.base.AdNetwork
import com.pelrizo.support.ad.base.bidding.BiddingResult
import com.pelrizo.support.ad.base.util.AdLogger
import com.pelrizo.support.ad.ks.bidding.KsBiddingWrapper
import com.pelrizo.support.data.ServiceLocator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads bidding ads through their platform: each ad's result, or null when it could not be loaded,
 * goes to the callback on the main thread.
 */
class BiddingLoader(private val activity: Activity) {
    /**
     * MainScope dispatches on the main thread, so the Kuaishou callbacks arrive there.
     */
    private val scope = MainScope()

    fun load(list: List<AdData>, callback: (BiddingResult<*, *>?) -> Unit) {
        list.forEach { adData ->
            when (adData.platform) {
                AdNetwork.BD.code -> {
                    // One ad object is made per AdData from its adKey and kept inside the
                    // BiddingResult, so a later show plays this same instance.
                    val ad = RewardVideoAd(activity, adData.adKey)
                    ad.load(object : RewardVideoAd.RewardVideoAdListener {
                        override fun onAdLoaded() = callback(BiddingResult(ad, adData))

                        override fun onAdFailed(msg: String?) {
                            AdLogger.log(activity, "load_fail", "${adData.adId}_$msg")
                            callback(null)
                        }
                    })
                }
                AdNetwork.KS.code -> scope.launch {
                    val fill = try {
                        ServiceLocator.get(AdServerApi::class.java).fill(adData.adKey)
                    } catch (e: Exception) {
                        AdLogger.log(activity, "load_fail", "${adData.adId}_$e")
                        null
                    }
                    // A failed fill gives null. A fetched map becomes a KsBiddingWrapper whose
                    // ecpm is read as any Number, so 700 and 700.0 both give 700, and a missing or
                    // non-numeric ecpm gives null.
                    callback(fill?.let { KsBiddingWrapper(it, adData, (it["ecpm"] as? Number)?.toInt()) })
                }
                else -> callback(null)
            }
        }
    }
}
