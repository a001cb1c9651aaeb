package com.pelrizo.app.utils

import com.pelrizo.support.adp.reward.model.AdWrapper

/** A cached Baidu ad with its app's package ([bundle]), its act_url and the id sent for it. */
data class RewardWrapperEntry(val bundle: String, val url: String?, val uuid: String, val wrapper: AdWrapper)
