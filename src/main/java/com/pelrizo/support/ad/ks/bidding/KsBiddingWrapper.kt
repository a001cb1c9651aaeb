package com.pelrizo.support.ad.ks.bidding

import com.pelrizo.support.ad.base.AdData
import com.pelrizo.support.ad.base.bidding.BiddingResult

/** A loaded Kuaishou ad with the ecpm that Kuaishou reported for it. */
class KsBiddingWrapper(ad: Any, adData: AdData, val ecpm: Int?) : BiddingResult<Any, AdData>(ad, adData)
