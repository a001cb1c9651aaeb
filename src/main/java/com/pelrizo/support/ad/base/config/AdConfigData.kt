package com.pelrizo.support.ad.base.config

/** [bd] holds the keys of the slot types that bid with Baidu ads. */
class AdConfigData(val bd: List<String>?)
