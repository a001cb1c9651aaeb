package com.pelrizo.app.utils

import com.pelrizo.a.model.AppInfo
import com.pelrizo.a.model.PreCheckResult
import com.pelrizo.support.adp.reward.model.AdWrapper

/** The server's pre-check, its pick and the cached ad that the pick stands for. */
data class CouponResult(val checkResult: PreCheckResult, val appInfo: AppInfo, val ad: AdWrapper)
