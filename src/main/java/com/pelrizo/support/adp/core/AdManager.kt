/*
 * The process-wide entry to the reward-ad layer. init fills AdConfigHolder and replaces the cache
 * with a fresh one that starts preloading; getAllWrapperModel reads that cache; showAppoint plays
 * one cached Baidu ad. init must run before the other two, because rewardCache is lateinit. During
 * a show the listener hears each stage, while result receives one final answer.
 */
package com.pelrizo.support.adp.core

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.ad.base.AdConfigHolder
import com.pelrizo.support.ad.base.config.AdConfigData
import com.pelrizo.support.ad.base.config.AdSlotType
import com.pelrizo.support.adp.listener.AdReportExtListener
import com.pelrizo.support.adp.reward.cache.RewardCacheManager
import com.pelrizo.support.adp.reward.model.AdWrapper

object AdManager {
    private lateinit var rewardCache: RewardCacheManager

    /** Sets the ad layer up for the app, with the reward slot bidding on Baidu, and preloads the cache. */
    fun init(activity: Activity) {
        AdConfigHolder.appConfig = AdConfigHolder.AppConfig(activity.applicationContext)
        // The app's package name becomes the bidding source.
        AdConfigHolder.bidConfig = AdConfigHolder.BidConfig(activity.packageName)
        AdConfigHolder.adConfig = AdConfigData(listOf(AdSlotType.REWARD.key))
        rewardCache = RewardCacheManager(activity)
        rewardCache.loadAd()
    }

    /** The cache's live ads, highest price first. */
    fun getAllWrapperModel(): List<AdWrapper> = rewardCache.rewardWrapper

    /**
     * Shows the ad and takes it out of the cache. The result gets the wrapper when the ad closes, or
     * null when it cannot be shown.
     */
    fun showAppoint(
        activity: Activity,
        wrapper: AdWrapper,
        listener: AdReportExtListener,
        result: (AdWrapper?) -> Unit
    ) {
        // Only a Baidu RewardVideoAd can be shown here. Any other wrapper, or a Baidu ad whose
        // isValid is false, ends at once with onError and a null result, and it stays in the
        // cache.
        val ad = wrapper.wrapper.ad as? RewardVideoAd
        if (ad == null || !wrapper.wrapper.isValid) {
            listener.onError("ad cannot be shown")
            result(null)
            return
        }
        // The ad is removed before the show starts, so it leaves the cache even if the show then
        // fails.
        rewardCache.removeCacheReward(wrapper)
        listener.onLoaded(wrapper.wrapper.adData)
        ad.show(object : RewardVideoAd.RewardVideoAdListener {
            override fun onAdFailed(msg: String?) {
                listener.onError(msg)
                result(null)
            }

            override fun onAdShow() = listener.onShow()

            // A finished play counts as success. The close comes separately afterwards, so
            // onSuccess is followed later by onClose and the result.
            override fun onPlayCompletion() {
                listener.onComplete()
                listener.onSuccess()
            }

            override fun onAdClose() {
                listener.onClose(wrapper.wrapper.adData)
                result(wrapper)
            }
        })
    }
}
