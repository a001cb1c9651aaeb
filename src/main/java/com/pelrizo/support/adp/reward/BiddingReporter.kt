/*
 * Logs whether a bidding ad loaded as adId_platform_price_loaded, for example a1_bd_650_true. It
 * needs AdManager.init to have set the context.
 */
package com.pelrizo.support.adp.reward

import com.pelrizo.support.ad.base.AdConfigHolder
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.ad.base.util.AdLogger

object BiddingReporter {
    fun reportLog(adData: AdData, loaded: Boolean) {
        AdLogger.log(
            AdConfigHolder.appConfig.context, "bidding_load",
            "${adData.adId}_${adData.platform}_${adData.price}_$loaded"
        )
    }
}
