/*
 * Writes ad events to logcat at info level under one tag, as the package name, then the event,
 * then the message.
 */
package com.pelrizo.support.ad.base.util

import android.content.Context
import android.util.Log

object AdLogger {
    const val TAG = "AdLogger"

    @JvmStatic
    fun log(context: Context, event: String, msg: String) {
        Log.i(TAG, "${context.packageName} $event: $msg")
    }
}
