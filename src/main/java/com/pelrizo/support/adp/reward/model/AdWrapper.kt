package com.pelrizo.support.adp.reward.model

import com.pelrizo.support.ad.base.bidding.wrapper.IAdWrapper

/** A cached ad: [cacheTime] is when it was cached, in milliseconds. */
class AdWrapper @JvmOverloads constructor(
    val wrapper: IAdWrapper,
    val adKey: String?,
    val cacheTime: Long,
    val enable: Boolean = true
)
