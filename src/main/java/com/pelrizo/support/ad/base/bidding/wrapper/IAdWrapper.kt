/*
 * Lets the cache hold loaded ads of every platform alike. AdManager.showAppoint refuses a wrapper
 * whose isValid is false.
 */
package com.pelrizo.support.ad.base.bidding.wrapper

import com.pelrizo.support.ad.base.AdData

/** A loaded ad: [ad] is the platform's own ad object. */
interface IAdWrapper {
    val adData: AdData
    val ad: Any
    val isValid: Boolean
}
