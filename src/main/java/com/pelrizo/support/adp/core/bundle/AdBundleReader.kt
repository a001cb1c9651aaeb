/*
 * Only a Baidu RewardVideoAd is asked, by its app_package key. getAdBundle can read a different ad
 * than the one passed to the constructor.
 */
package com.pelrizo.support.adp.core.bundle

import com.baidu.mobads.sdk.api.RewardVideoAd

/** Reads the package of the app that an ad promotes; [default] when the ad names none. */
class AdBundleReader(private val ad: Any?, private val default: String) {

    fun getAdBundle(ad: Any? = this.ad): String =
        (ad as? RewardVideoAd)?.getAdDataForKey("app_package")?.toString() ?: default
}
