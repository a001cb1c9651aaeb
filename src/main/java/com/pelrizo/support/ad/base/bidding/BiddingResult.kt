/*
 * Pairs a loaded platform ad with the AdData it was loaded for. The type parameters let each
 * platform keep its own ad type, while callers handle all of them through IAdWrapper.
 */
package com.pelrizo.support.ad.base.bidding

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.ad.base.bidding.wrapper.IAdWrapper

open class BiddingResult<A : Any, D : AdData>(override val ad: A, override val adData: D) : IAdWrapper {
    // A Baidu ad can be shown once; other platforms' ads stay valid until the cache ages them out.
    override val isValid: Boolean
        get() = (ad as? RewardVideoAd)?.isReady ?: true
}
