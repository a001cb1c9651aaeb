/*
 * Reads string switches from the private preferences file named config through the application
 * context, so it works only after CustomApplication.onCreate has run.
 */
package com.pelrizo.a.config

import android.content.Context
import com.pelrizo.a.CustomApplication

/** The server-side switches, kept in the app's "config" preferences; null when one is not set. */
object ConfigManager {
    fun getValue(key: String): String? =
        CustomApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, null)
}
