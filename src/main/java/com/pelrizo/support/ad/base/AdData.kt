/*
 * Implements both bidding reports by logging through AdLogger, with the fields joined by
 * underscores. The context comes from AdConfigHolder, so AdManager.init must have run first.
 */
package com.pelrizo.support.ad.base

import com.pelrizo.support.ad.base.bidding.reason.AdFailReason
import com.pelrizo.support.ad.base.util.AdLogger

/**
 * One ad of a slot's bidding list: [source] is the bidding token the ad server issued with it and
 * [adKey] the key the platform loads it by.
 */
open class AdData(
    val adId: String?,
    val source: String?,
    val price: String?,
    val platform: String?,
    val adKey: String?
) : BiddingAdSource {

    override fun reportFail(source: String?, reason: AdFailReason) {
        // Example: ad a1 on bd at price 650, failing with NO_DATA for source s, logs
        // a1_bd_650_NO_DATA_s. Null fields print as null.
        AdLogger.log(AdConfigHolder.appConfig.context, "bidding_fail", "${adId}_${platform}_${price}_${reason}_$source")
    }

    override fun reportLoss(winner: AdData?) {
        AdLogger.log(AdConfigHolder.appConfig.context, "bidding_loss", "${adId}_${price}_${winner?.adId}_${winner?.price}")
    }
}
