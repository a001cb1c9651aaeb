/*
 * The stages of one ad show. AdManager.showAppoint calls every member except onVideoBarClick and
 * onSkippedVideo.
 */
package com.pelrizo.support.adp.listener

import com.pelrizo.support.ad.base.AdData

interface AdReportExtListener {
    fun onLoaded(ad: AdData)

    fun onShow()

    fun onVideoBarClick()

    fun onError(msg: String?)

    fun onClose(ad: AdData)

    fun onComplete()

    fun onSkippedVideo()

    fun onSuccess()
}
